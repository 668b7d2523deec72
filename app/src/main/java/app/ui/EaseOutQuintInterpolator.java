/*
 * An ease-out curve computed as (t-1)^5 + 1 that maps 0 to 0 and 1 to 1; for example, 0.5 gives
 * 0.96875.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public static final EaseOutQuintInterpolator INSTANCE = new EaseOutQuintInterpolator();

    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
