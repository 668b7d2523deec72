package app.ui;

public final class FloatMath {
    /**
     * Clamps infinities to the largest finite float of the same sign and turns NaN into 0. Finite
     * values pass through unchanged.
     */
    public static float sanitize(float f) {
        if (f >= -3.4028235E38f && f <= Float.MAX_VALUE) {
            return f;
        }
        if (f < -3.4028235E38f || f == Float.NEGATIVE_INFINITY) {
            return -3.4028235E38f;
        }
        if (f > Float.MAX_VALUE || f == Float.POSITIVE_INFINITY) {
            return Float.MAX_VALUE;
        }
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        StringBuilderUtils.logError(StringBuilderUtils.newBuilder().append("Invalid float property value: ").append(f));
        return 0.0f;
    }

    /**
     * Two NaNs count as equal. Otherwise the tolerance is an absolute 1e-5, not relative.
     */
    public static boolean nearlyEqual(float f, float f2) {
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            return Float.isNaN(f) && Float.isNaN(f2);
        }
        return Math.abs(f2 - f) < 1.0E-5f;
    }
}
