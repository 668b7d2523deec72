/*
 * Fades a particle out: it stays fully opaque until 600 after its start, then its alpha falls to 0
 * along a decelerating curve over the next 450.
 */
package app.ui;

import android.view.animation.DecelerateInterpolator;

public final class FadeOutStep implements AnimationStep2 {
    @Override
    public final void apply(TextParticle particle, long currentTime) {
        float y = (float) ((currentTime - particle.startTime) - 600);
        // For example, 825 after the start gives progress 0.5; after 1050, alpha stays at 0.
        float progress = y / 450;
        if (progress < 0.0f) {
            particle.alpha = 1.0f;
        } else if (progress > 1.0f) {
            particle.alpha = 0.0f;
        } else {
            particle.alpha = 1 - new DecelerateInterpolator(1.5f).getInterpolation(progress);
        }
    }
}
