/*
 * Maps animation progress through three straight-line segments that join end to end, so the curve
 * has no jumps.
 */
package app.ui;

import android.view.animation.Interpolator;

/**
 * Interpolator that overshoots to 1.14, drops to 0.93 and settles at 1.
 */
public final class PeakInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float result = 0.0f;

        if (input != 0.0f) {
            if (input <= 0.72f) {
                result = input / 0.72f * 1.14f;
            } else if (input <= 0.88f) {
                // Falls linearly from 1.14 at input 0.72 to 0.93 at 0.88; for input 0.8 it gives
                // 0.08 / 0.16 * 0.21 + 0.93 = 1.035.
                result = (0.88f - input) / 0.16f * 0.20999998f + 0.93f;
            } else {
                result = 1.0f - (1.0f - input) / 0.12f * 0.06999999f;
            }
        }
        return result;
    }
}
