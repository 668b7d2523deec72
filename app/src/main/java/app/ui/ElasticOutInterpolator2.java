/*
 * Time interpolator that follows an exponentially decaying sine curve towards 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator2 implements Interpolator {
    public final float period;

    public ElasticOutInterpolator2(float f) {
        this.period = f;
    }

    // Elastic ease-out curve; the end points are returned unchanged
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f != 0.0f && f != 1.0f) {
            // Computes 2^(-10f)·sin((f − period/4)·2π/period) + 1; with period 4, f = 0.5 gives 1
            // − 0.03125·0.707 ≈ 0.978.
            return (float) ((Math.pow(2.0d, -10 * f) * Math.sin(((f - (this.period / 4.0d)) * 6.283185307179586d) / this.period)) + 1);
        }
        return f;
    }
}
