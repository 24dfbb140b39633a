/*
 * Shows a captioned, auto-cycling carousel of screenshots and can show a full-screen interstitial
 * ad when the user backs out. onCreate builds one slide per caption-to-drawable entry, styles the
 * slider and starts loading the ad. The two fields carry state between lifecycle callbacks: onStop
 * halts the slider's cycling, and onBackPressed checks whether the ad finished loading before
 * deciding how to leave. The page-change and click callbacks have empty bodies.
 */
package com.pelroria.utiletecsaguia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MainActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener  {

    SliderLayout mDemoSlider;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast assumes the view with id slider in activity_main is a SliderLayout; any other
        // view type fails here with a ClassCastException.
        mDemoSlider = (SliderLayout)findViewById(R.id.slider);

        // The ad is loaded once, in the background, at creation, so it has the whole visit to
        // become ready before onBackPressed checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Slides come out in the order of these puts. Each key is the slide caption, so a repeated caption
        // replaces the earlier entry and drops that slide.
        HashMap<String,Integer> file_maps = new LinkedHashMap<String, Integer>();

        file_maps.put("Permisos",R.drawable.a);
        file_maps.put("Permisos en la configuración",R.drawable.a1);
        file_maps.put("Permiso de sobreescritura",R.drawable.b);
        file_maps.put("Términos de uso",R.drawable.terminos);
        file_maps.put("Pantalla Principal",R.drawable.c);
        file_maps.put("Pantalla Principal 2",R.drawable.d);
        file_maps.put("Menú principal",R.drawable.e);
        file_maps.put("Seleccionar BD",R.drawable.f);
        file_maps.put("Seleccionar BD 2",R.drawable.g);
        file_maps.put("Búsqueda avanzada",R.drawable.h);
        file_maps.put("Calendario",R.drawable.i);
        file_maps.put("QR",R.drawable.j);
        file_maps.put("Planes de ETECSA",R.drawable.k);
        file_maps.put("Planes de ETECSA 2",R.drawable.k1);
        file_maps.put("SMS Útil",R.drawable.l);
        file_maps.put("SMS Premium",R.drawable.m);
        file_maps.put("Descarga MMS",R.drawable.n);
        file_maps.put("WIFI ETECSA",R.drawable.o);
        file_maps.put("Areas de Navegación",R.drawable.p);
        file_maps.put("Correo Nauta",R.drawable.q);
        file_maps.put("Estadística SMS - Llamadas",R.drawable.r);
        file_maps.put("Cuentas Propias",R.drawable.s);
        file_maps.put("Cuentas Propias 2",R.drawable.t);
        file_maps.put("Cobertura GSM",R.drawable.u);
        file_maps.put("IMEI",R.drawable.v);
        file_maps.put("Ayuda",R.drawable.w);
        file_maps.put("Configuración principal",R.drawable.x);
        file_maps.put("Configuración BD",R.drawable.y);
        file_maps.put("Configuración Notificación",R.drawable.z);
        file_maps.put("Configuración Notificación 2",R.drawable.z1);
        file_maps.put("Configuración Notificación 3",R.drawable.z2);
        file_maps.put("Configuración Registro",R.drawable.ab);
        file_maps.put("Widgets",R.drawable.ac);
        file_maps.put("Permiso de Accesibilidad",R.drawable.ad);
        file_maps.put("Captura de número",R.drawable.ae);
        file_maps.put("Menú",R.drawable.af);

        // Each slide takes its caption from the key and its image from the drawable id stored
        // under that key.
        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The caption is also stored under the key extra in the slide's bundle, so a click
            // callback that receives the slide can tell which one it is.
            textSliderView.getBundle()
                    .putString("extra",name);

            mDemoSlider.addSlider(textSliderView);
        }

        // The transition, centered bottom indicator and caption animation apply to every slide
        // added above.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Stack);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // The value is in milliseconds, so each slide stays on screen for 6 seconds before
        // auto-cycling moves on.
        mDemoSlider.setDuration(6000);
        mDemoSlider.addOnPageChangeListener(this);
    }

    /**
     * Required by OnSliderClickListener; the body is empty, so tapping a slide has no effect here.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * The three page-change callbacks are required by ViewPagerEx.OnPageChangeListener and do
     * nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        // Auto-cycling stops while the activity is not visible.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // If the ad loaded, back shows it instead of leaving, and the activity finishes only when
        // the user closes the ad; if it has not loaded, back behaves normally.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }
}
