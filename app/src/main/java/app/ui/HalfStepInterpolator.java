/*
 * Interpolator that jumps from 0 to 1 at the midpoint: 0.49 gives 0.0 and 0.5 gives 1.0, with
 * nothing between.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class HalfStepInterpolator implements Interpolator {
    public static final HalfStepInterpolator INSTANCE = new HalfStepInterpolator();

    @Override
    public final float getInterpolation(float f) {
        return f >= 0.5f ? 1.0f : 0.0f;
    }
}
