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
     * An amount of 0 gives start and 1 gives stop; lerp(10, 20, 0.25) is 12.5.
     */
    public static final float lerp(float start, float stop, float amount) {
        return (1 - amount) * start + amount * stop;
    }

    public static final int lerpInt(float amount, int start, int stop) {
        // Only the difference is rounded; lerpInt(0.5f, 0, 3) is round(1.5) + 0 = 2.
        return ((int) Math.round((double) (stop - start) * amount)) + start;
    }
}
