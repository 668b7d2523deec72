/*
 * Shared update listener with no state of its own that calls refresh on AnimationCallbackHolder's
 * static FirstGiftHost once an animation reaches its end.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimationCompleteListener implements ValueAnimator.AnimatorUpdateListener {
    public static final AnimationCompleteListener INSTANCE = new AnimationCompleteListener();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only a fraction of 1.0 or more counts, so every earlier frame is ignored.
        if (valueAnimator.getAnimatedFraction() >= 1.0f) {
            FirstGiftHost firstGiftHost = AnimationCallbackHolder.firstGiftHost;
            // If no host has been set, the final frame does nothing.
            if (firstGiftHost != null) {
                firstGiftHost.refresh();
            }
        }
    }
}
