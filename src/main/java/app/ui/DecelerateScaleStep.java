/*
 * Moves a particle up over its duration: startY goes from y to y minus riseSpeed along a
 * decelerating curve.
 */
package app.ui;

import android.view.animation.DecelerateInterpolator;

public final class DecelerateScaleStep implements AnimationStep2 {
    @Override
    public final void apply(TextParticle particle, long currentTime) {
        float progress = (float) (currentTime - particle.startTime) / ((float) particle.duration);
        // When progress falls outside 0..1, startY is left at its last value.
        if (0.0d <= ((double) progress) && ((double) progress) <= 1.0d) {
            float easedVal = new DecelerateInterpolator(2.0f).getInterpolation(progress);
            particle.startY = particle.y - (particle.riseSpeed * easedVal);
        }
    }
}
