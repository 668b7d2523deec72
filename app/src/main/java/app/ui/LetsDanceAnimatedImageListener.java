/*
 * Starts an animated image once it is set, and restarts it on later updates if it has stopped.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class LetsDanceAnimatedImageListener extends ImageLoadListener35<Object> {

    @Override
    public final void onImageUpdated(String url, Object info, Animatable animatable) {
        // Checking isRunning first keeps an update from restarting an animation that is already
        // playing.
        if (animatable != null && !animatable.isRunning()) {
            animatable.start();
        }
    }

    @Override
    public final void onImageSet(String url, Object info, Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }
    }
}
