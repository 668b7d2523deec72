/*
 * Step interpolator with no in-between values: any input below 0.5, such as 0.3, maps to 0.0, and
 * 0.5 or more maps to 1.0.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class HalfStepInterpolatorAlt implements Interpolator {
    public static final HalfStepInterpolatorAlt INSTANCE = new HalfStepInterpolatorAlt();

    @Override
    public final float getInterpolation(float f) {
        return f >= 0.5f ? 1.0f : 0.0f;
    }
}
