/*
 * Animation listener that ignores both animation start and animation stop.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class NoopWebpListener extends AnimationListenerBase2 {
    @Override
    public final void onAnimationStart(Animatable animatable) {
    }

    @Override
    public final void onAnimationStop() {
    }
}
