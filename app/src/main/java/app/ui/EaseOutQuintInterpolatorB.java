/*
 * The same ease-out curve, (t-1)^5 + 1, which rises fast and then flattens; for example, 0.5 gives
 * 0.96875.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolatorB implements Interpolator {
    public static final EaseOutQuintInterpolatorB INSTANCE = new EaseOutQuintInterpolatorB();

    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
