package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolatorC implements Interpolator {
    public static final EaseOutQuintInterpolatorC INSTANCE = new EaseOutQuintInterpolatorC();

    @Override
    public final float getInterpolation(float f) {
        // Ease-out quint, (t-1)^5+1. For example, 0.5 gives 1 - 0.03125 = 0.96875.
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
