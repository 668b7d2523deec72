/*
 * The two linear pieces meet at x = 1/3, where 1/3 * 1.5 = 0.5 and 0.75/3 + 0.25 = 0.5, and an
 * input of 1 maps to 1.
 */
package app.ui;

import android.animation.TimeInterpolator;

// x -> if (x < 1/3) x * 1.5 else 0.75 * x + 0.25
public final class SlowStartInterpolatorAlt implements TimeInterpolator {
    public static final SlowStartInterpolatorAlt INSTANCE = new SlowStartInterpolatorAlt();

    @Override
    public final float getInterpolation(float input) {
        // 0.33333334f is the float closest to 1/3.
        if (input < 0.33333334f) {
            return input * 1.5f;
        }
        return 0.75f * input + 0.25f;
    }
}
