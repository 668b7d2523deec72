/*
 * Spring driver whose stiffness and damping come from converting PopSpringParam bounciness and
 * speed through SpringConverter. The converted pair is computed on first use and cached, so later
 * changes to the params are not seen.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Pair;

public final class PopAnimatorSet extends SpringAnimatorSet {
    public Pair<Double, Double> cachedPair;

    @Override
    public final float getDamping() {
        // Damping ratio is the pair's second value over 2*sqrt(stiffness). Example: stiffness 400
        // and second value 20 give 20 / 40 = 0.5.
        return getFirstValue() / ((float) 2 * ((float) Math.sqrt((double) getStiffness())));
    }

    @Override
    public final float getStiffness() {
        // Either getter fills the cache first, so the order of calls does not matter.
        if (this.cachedPair == null) {
            PopSpringParam popSpringParam = (PopSpringParam) this.params;
            this.cachedPair = SpringConverter.toStiffnessDamping(popSpringParam.bounciness.value, popSpringParam.speed.value);
        }
        Pair pair = this.cachedPair;
        if (pair != null) {
            return (float) ((Number) pair.getFirst()).doubleValue();
        }
        // Reached only if the converter returned null; stiffness is then 0.
        return 0.0f;
    }

    @Override
    public final float getFirstValue() {
        if (this.cachedPair == null) {
            PopSpringParam popSpringParam = (PopSpringParam) this.params;
            this.cachedPair = SpringConverter.toStiffnessDamping(popSpringParam.bounciness.value, popSpringParam.speed.value);
        }
        Pair pair = this.cachedPair;
        if (pair != null) {
            return (float) ((Number) pair.getSecond()).doubleValue();
        }
        return 0.0f;
    }

    public PopAnimatorSet(View view, PopSpringParam springParam, List list) {
        super(view, springParam, list);
    }
}
