/*
 * Compares floats with a tolerance: values less than 1.0 apart count as equal, and the strict and
 * non-strict tests all build on nearlyEqual.
 */
package app.ui;

public final class FloatCompare2 {
    public static final int NONE = 0;

    public static boolean isGreater(float f, float f2) {
        return f > f2 && !nearlyEqual(f, f2);
    }

    public static boolean isGreaterOrEqual(float f, float f2) {
        return f > f2 || nearlyEqual(f, f2);
    }

    public static boolean isLess(float f, float f2) {
        return f < f2 && !nearlyEqual(f, f2);
    }

    public static boolean isLessOrEqual(float f, float f2) {
        return f < f2 || nearlyEqual(f, f2);
    }

    /**
     * Example: 2.0 and 2.9 are nearly equal, so isGreater(2.9f, 2.0f) is false and
     * isLessOrEqual(2.9f, 2.0f) is true.
     */
    public static boolean nearlyEqual(float f, float f2) {
        return Math.abs(f - f2) < 1.0f;
    }
}
