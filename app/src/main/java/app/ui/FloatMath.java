/*
 * Float helpers for property values: sanitize passes finite values through, clamps each infinity
 * to the largest finite float of the same sign and turns NaN into zero.
 */
package app.ui;

public final class FloatMath {
    public static float sanitize(float value) {
        if (value >= -3.4028235E38f && value <= Float.MAX_VALUE) {
            return value;
        }
        if (value < -3.4028235E38f || value == Float.NEGATIVE_INFINITY) {
            return -3.4028235E38f;
        }
        if (value > Float.MAX_VALUE || value == Float.POSITIVE_INFINITY) {
            return Float.MAX_VALUE;
        }
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        StringBuilderUtils.logError(StringBuilderUtils.newBuilder().append("Invalid float property value: ").append(value));
        return 0.0f;
    }

    public static boolean nearlyEqual(float a, float b) {
        // Two NaNs count as equal, so a NaN compared with a NaN reads as unchanged.
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return Float.isNaN(a) && Float.isNaN(b);
        }
        // The tolerance is absolute, so values under 0.00001 apart are equal at any magnitude.
        return Math.abs(b - a) < 1.0E-5f;
    }
}
