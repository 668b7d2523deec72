package app.ui;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // 0.4f is the oscillation period
        return (float) (Math.pow(2.0, -10 * input) * Math.sin((input - 0.4f / 4) * (Math.PI * 2) / 0.4f) + 1);
    }
}
