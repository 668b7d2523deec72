/*
 * Grows a particle's text scale from 1.5 by up to alphaScale, starting 500 after its start time
 * and ending at the end of its duration.
 */
package app.ui;

import android.view.animation.DecelerateInterpolator;

public final class DelayedScaleStep implements AnimationStep2 {
    @Override
    public final void apply(TextParticle particle, long currentTime) {
        long t = (currentTime - particle.startTime) - 500;
        // For example, a duration of 1500 leaves a window of 1000; at 1000 after the start,
        // progress is 0.5.
        float progress = ((float) t) / ((float) (particle.duration - 500));
        if (0.0d <= ((double) progress) && ((double) progress) <= 1.0d) {
            float p = new DecelerateInterpolator(1.5f).getInterpolation(progress);
            particle.textScale = 1.5f + (p * particle.alphaScale);
        }
    }
}
