/*
 * Drives a crossfade from the animator's float value, which runs from 0 to 1 when
 * CrossfadeAnimator creates it. As the value rises, the outgoing view shrinks by up to a tenth and
 * fades out, while the incoming view grows from 90% to full size and fades in. Either view may be
 * null and is then skipped.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View fadeOutView;
    public final View fadeInView;

    public CrossfadeUpdateListener(View fadeOutView, View fadeInView) {
        this.fadeOutView = fadeOutView;
        this.fadeInView = fadeInView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // Updates come only from a float animator, so any other value type leaves both views
        // untouched.
        if (value instanceof Float) {
            Float fraction = (Float) value;
            if (fraction != null) {
                fraction.floatValue();
                View fadeOut = fadeOutView;
                if (fadeOut != null) {
                    // Worked example at fraction 0.5: scale is 1 - 0.05 = 0.95 and alpha is 0.5.
                    // At fraction 1 the view sits at 0.9 scale and alpha 0.
                    ViewUtils5.setScaleX(fadeOut, 1.0f - fraction * 0.1f);
                    ViewUtils5.setScaleY(fadeOut, 1.0f - fraction * 0.1f);
                    ViewUtils5.setAlpha(fadeOut, 1.0f - fraction);
                }
                View fadeIn = fadeInView;
                if (fadeIn != null) {
                    // This mirrors the outgoing view, so at fraction 0.5 both views share 0.95
                    // scale and 0.5 alpha.
                    ViewUtils5.setScaleX(fadeIn, 0.9f + fraction * 0.1f);
                    ViewUtils5.setScaleY(fadeIn, 0.9f + fraction * 0.1f);
                    ViewUtils5.setAlpha(fadeIn, fraction.floatValue());
                    return;
                }
                return;
            }
            return;
        }
    }
}
