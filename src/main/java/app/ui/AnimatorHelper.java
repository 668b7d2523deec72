/*
 * Sets an animator's duration and interpolator from an integer setting: one mode scales a 250 ms
 * duration by a clamped factor, any other mode uses a fixed 150 ms with accelerate-decelerate
 * easing.
 */
package app.ui;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimatorHelper {

    public static void setAnimationParams(AnimatorHelper helper, Animator animator, float factor, boolean resetDuration, int flags) {
        // Bits 2 and 4 of flags select the default values for factor and resetDuration
        if ((flags & 2) != 0) factor = 1.0f;
        if ((flags & 4) != 0) resetDuration = false;
        
        if (animator != null) {
            int gestureMode = ((Number) LazySetting3934.setting.getValue()).intValue();
            if (gestureMode == 1) {
                // The factor is clamped to 0.4..1.0, so durations run from 100 to 250 ms; e.g.
                // factor 0.2 becomes 0.4 and 250 * 0.4 = 100 ms, while factor 0.8 gives 200 ms.
                float clampedFactor = MathUtils4.clamp(factor, 0.4f, 1.0f);
                animator.setDuration((long) (250 * clampedFactor));
                animator.setInterpolator(InterpolatorFactory3.createInterpolator());
            } else {
                animator.setDuration(150L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
            }
            // Applied last, so a zero duration overrides whichever duration the branch set, and
            // the chosen interpolator stays.
            if (resetDuration) {
                animator.setDuration(0L);
            }
        }
    }
}
