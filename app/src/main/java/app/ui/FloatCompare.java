/*
 * Tests whether two floats differ by less than epsilon; two NaNs count as equal, one NaN as
 * unequal.
 */
package app.ui;

public final class FloatCompare {
    public static boolean floatsAlmostEqual(float a, float b, float epsilon) {
        boolean result = false;
        if ((Float.isNaN(a)) || (Float.isNaN(b))) {
            return Float.isNaN(a) && Float.isNaN(b);
        }
        if (Math.abs(b - a) < epsilon) {
            result = true;
        }
        return result;
    }
}
