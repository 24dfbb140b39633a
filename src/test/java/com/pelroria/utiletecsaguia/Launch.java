/*
 * Launches the app's launcher activity under Robolectric, prints its action bar title and every
 * slide caption, then draws the whole window into a bitmap and saves it as target/screen.png.
 */
package com.pelroria.utiletecsaguia;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The app's start: mvn -B test -Dtest=Launch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        AppCompatActivity activity = MainActivityTest.launch();
        System.out.println(activity.getSupportActionBar().getTitle());
        MainActivityTest.captions(activity).forEach(System.out::println);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up;
        // a zero width or height would make createBitmap throw. The class's native graphics mode
        // is what makes draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // A draw ends a page scroll, an idle runs the caption's animation.
        for (int draw = 0; draw < 3; draw++) {
            idleMainLooper(1, TimeUnit.SECONDS);
            window.draw(new Canvas(screen));
        }
        // The relative path resolves against the working directory, the project root under Maven,
        // where target already exists once the tests are compiled.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
