package app.ui;

public final class MathUtilsKt {
    // Fast cube root: bit-level initial guess refined by two Newton iterations
    public static final float cbrt(float f) {
        float fIntBitsToFloat = Float.intBitsToFloat(((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3)) + 709952852);
        float f2 = f / (fIntBitsToFloat * fIntBitsToFloat);
        float f3 = fIntBitsToFloat - (0.33333334f * (fIntBitsToFloat - f2));
        return f3 - (0.33333334f * (f3 - (f / (f3 * f3))));
    }

    /**
     * An f3 of 0 gives f and 1 gives f2; lerp(10, 20, 0.25) is 12.5.
     */
    public static final float lerp(float f, float f2, float f3) {
        return (1 - f3) * f + f3 * f2;
    }

    public static final int lerpInt(float f, int i, int i2) {
        // Only the difference is rounded; lerpInt(0.5f, 0, 3) is round(1.5) + 0 = 2.
        return ((int) Math.round((double) (i2 - i) * f)) + i;
    }
}
