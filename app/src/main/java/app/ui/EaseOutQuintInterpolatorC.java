/*
 * The same quintic ease-out, (t-1)^5 + 1, shared through one stateless INSTANCE; for example, 0.5
 * gives 1 - 0.03125 = 0.96875.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolatorC implements Interpolator {
    public static final EaseOutQuintInterpolatorC INSTANCE = new EaseOutQuintInterpolatorC();

    @Override
    public final float getInterpolation(float input) {
        float shifted = input - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }
}
