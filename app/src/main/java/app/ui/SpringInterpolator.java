/*
 * Maps an animation fraction onto a damped spring curve. It derives a damping ratio from fixed
 * constants, picks the under-, over- or critically-damped closed form of the displacement, and
 * subtracts that from one, so output rises from 0 toward 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class SpringInterpolator implements Interpolator {
    // Damped spring response (stiffness 640, damping 42), returned as progress toward 1.
    @Override
    public final float getInterpolation(float input) {
        float f2 = 2.0f;
        // Damping ratio with unit mass: 42 / (2 · √640) = 42 / 50.6 ≈ 0.83.
        float ratio = 42.0f / (((float) Math.sqrt(640.0f)) * f2);
        float sqrt = (float) Math.sqrt(640.0f);
        float one = 1.0f;
        // Damped frequency √|1 − ratio²| · √640 ≈ 0.558 · 25.3 ≈ 14.1; the abs keeps the root
        // defined when ratio exceeds 1.
        float sqrt2 = ((float) Math.sqrt(Math.abs(one - ((float) Math.pow(ratio, 2))))) * sqrt;
        // Decay rate ratio · √640, which is exactly 42 / 2 = 21.
        float sqrt3 = sqrt * ratio;
        float exp;
        // With ratio ≈ 0.83 this branch runs; at input 1 the envelope e^−21 is about 8e−10, so the
        // result is essentially 1, after overshooting 1 by roughly one percent on the way.
        if (ratio < 1.0f) {
            float decay = (float) Math.exp(-sqrt3 * input);
            double d = input * sqrt2;
            exp = decay * (((float) Math.cos(d)) * one + ((-0.0f + sqrt3 * one) / sqrt2) * ((float) Math.sin(d)));
        } else if (ratio > 1.0f) {
            float coefficient = -0.0f + (sqrt3 + sqrt2) * one / (f2 * sqrt2);
            exp = ((float) Math.exp(-sqrt3 * input)) * (((float) Math.exp(sqrt2 * input)) * coefficient + (one - coefficient) * ((float) Math.exp(-sqrt2 * input)));
        } else {
            exp = ((float) Math.exp(-sqrt3 * input)) + ((-0.0f + sqrt3 * one) * input + one);
        }
        // At input = 0 the underdamped term is cos 0 = 1, so progress starts at 0.
        return one - exp;
    }
}
