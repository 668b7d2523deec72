package app.ui;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {
    public final float period;

    /**
     * 0.4f is the oscillation period.
     */
    public ElasticInterpolator() {
        this(0.4f);
    }

    /**
     * period must be nonzero, because it divides the sine argument.
     */
    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // At t=0 this is sin(-π/2)+1 = 0; at t=1 it is within 2^-10 of 1.
        return (float) (Math.pow(2.0d, (-10) * input) * Math.sin(((input - (this.period / 4)) * 6.283185307179586d) / this.period) + 1);
    }
}
