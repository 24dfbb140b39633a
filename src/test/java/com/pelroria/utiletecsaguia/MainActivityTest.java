/*
 * Robolectric tests for the main activity, whose two helpers, launch and captions, Launch also
 * uses to start the app and read its slides. The tests check the slide list, how back interacts
 * with the interstitial ad, and the slider's cycling. Posted work such as the ad load, dialog
 * callbacks and slider moves runs only when the main looper is idled by hand.
 */
package com.pelroria.utiletecsaguia;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity. */
    static AppCompatActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class comes from the launch intent, so this follows whichever activity the manifest
        // marks as launcher; asSubclass throws ClassCastException if it is not an
        // AppCompatActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends AppCompatActivity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // setup runs create, start, postCreate, resume and visible, so views are laid out when
        // this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Captions in order, each checked against its "extra" and its own image. */
    static List<String> captions(AppCompatActivity activity) throws Exception {
        ViewPagerEx pager = (ViewPagerEx) activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // The pager wraps the slides in an InfinitePagerAdapter; unwrapping gives them in their
        // own order and count.
        SliderAdapter slides = ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
        List<String> captions = new ArrayList<>();
        // The private field mRes is read by reflection as each slide's image.
        Field image = BaseSliderView.class.getDeclaredField("mRes");
        image.setAccessible(true);
        HashSet<Object> images = new HashSet<>();
        for (int i = 0; i < slides.getCount(); i++) {
            BaseSliderView slide = slides.getSliderView(i);
            assertEquals(slide.getDescription(), slide.getBundle().getString("extra"));
            // HashSet.add returns false for a value already held, so two slides with the same
            // image, null included, fail here.
            assertTrue(images.add(image.get(slide)));
            captions.add(slide.getDescription());
        }
        return captions;
    }

    @Test
    public void launcherShowsActionBarAndAllCaptionedSlidesInListedOrder() throws Exception {
        AppCompatActivity activity = launch();

        assertTrue(activity.getSupportActionBar().isShowing());
        List<String> captions = captions(activity);
        assertEquals(36, captions.size());
        assertEquals("Permisos", captions.get(0));
        assertEquals("Menú", captions.get(35));
    }

    @Test
    public void backLeavesUntilTheAdLoadsThenShowsItAndLeavesWhenItCloses() {
        // Without any looper idle, the ad load posted to the main looper cannot have completed, so
        // back finishes the activity directly.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
        early.onBackPressed();
        assertTrue(early.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted load, so the ad counts as loaded before back is pressed.
        idleMainLooper();
        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        // A dialog's dismiss listener is delivered through a posted message, so the idle is needed
        // before onAdClosed runs and finishing can be checked.
        ad.dismiss();
        idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sliderCyclesOnItsOwnUntilStopped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SliderLayout slider = controller.get().mDemoSlider;
        int shown = slider.getCurrentPosition();

        // Real time must pass, not only looper time, for the cycle to advance; 6.5 seconds has to
        // exceed the slider's cycling interval.
        Thread.sleep(6500);
        idleMainLooper();
        assertNotEquals(shown, slider.getCurrentPosition());

        controller.pause().stop();
        // This idle flushes any move already posted, so the position read next is the settled one
        // after pause and stop.
        idleMainLooper();
        shown = slider.getCurrentPosition();
        Thread.sleep(6500);
        idleMainLooper();
        assertEquals(shown, slider.getCurrentPosition());
    }
}
