/*
 * A quintic ease-out, (t-1)^5 + 1, exposed as a single stateless INSTANCE that maps 0 to 0 and 1
 * to 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolatorD implements Interpolator {
    public static final EaseOutQuintInterpolatorD INSTANCE = new EaseOutQuintInterpolatorD();

    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
