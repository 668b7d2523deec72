/*
 * Blends two packed ARGB colors for a property animation. Red, green and blue are raised to the
 * power 2.2, mixed linearly by the fraction, then raised to 1/2.2, while alpha is mixed directly.
 * The class holds no state, so one shared instance serves every caller.
 */
package app.ui;

import android.animation.TypeEvaluator;

/** 在线性（γ = 2.2）空间中对 ARGB 颜色插值。 */
public final class ArgbGammaEvaluator implements TypeEvaluator {
    public static final ArgbGammaEvaluator INSTANCE = new ArgbGammaEvaluator();

    @Override
    public final Object evaluate(float slideDerivative, Object startValue, Object endValue) {
        int startColor = (Integer) startValue;
        int endColor = (Integer) endValue;
        float startA = (startColor >> 24 & 255) / 255f;
        float endA = (endColor >> 24 & 255) / 255f;
        double gamma = 2.2;
        // Each channel is masked to 0–255 and scaled to 0–1 before the power, so it stays in 0–1
        // for fractions within 0–1.
        float startR = (float) Math.pow((startColor >> 16 & 255) / 255f, gamma);
        float startG = (float) Math.pow((startColor >> 8 & 255) / 255f, gamma);
        float startB = (float) Math.pow((startColor & 255) / 255f, gamma);
        float endR = (float) Math.pow((endColor >> 16 & 255) / 255f, gamma);
        float endG = (float) Math.pow((endColor >> 8 & 255) / 255f, gamma);
        float endB = (float) Math.pow((endColor & 255) / 255f, gamma);
        float mixR = startR + (endR - startR) * slideDerivative;
        float mixG = startG + (endG - startG) * slideDerivative;
        float mixB = startB + slideDerivative * (endB - startB);
        // 1 / 2.2
        double invGamma = 0.45454545454545453;
        // Example: black to white at 0.5 mixes each channel to 0.5; 0.5^(1/2.2) ≈ 0.7297, and ×255
        // rounds to 186, giving 0xFFBABABA instead of the plain midpoint 0xFF808080.
        int r = Math.round((float) Math.pow(mixR, invGamma) * 255);
        int g = Math.round((float) Math.pow(mixG, invGamma) * 255);
        int b = Math.round((float) Math.pow(mixB, invGamma) * 255);
        int a = Math.round((startA + slideDerivative * (endA - startA)) * 255);
        return Integer.valueOf((a << 24) | (r << 16) | (g << 8) | b);
    }
}
