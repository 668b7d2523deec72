/*
 * Logs under a fixed tag when an animated image starts or stops; it does nothing else with the
 * animation.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GeckoWebpListener extends ImageAnimationListener {

    public final String tag = "geckoWebpListener";

    @Override
    public final void onStop() {
        LiveLogger.info(this.tag, "startGeckoWebpController onStop");
    }

    @Override
    public final void onStart(Animatable animatable) {
        LiveLogger.info(this.tag, "startGeckoWebpController onStart");
    }
}
