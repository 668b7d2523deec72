/*
 * Renders an int array as its elements joined by "x", so {3, 4, 5} becomes "3x4x5", with fixed
 * words returned for null and for empty input.
 */
package app.ui;

public final class ArrayShapeFormatter {
    public static final String formatDimensions(int[] iArr) {
        if (iArr == null) {
            return "null";
        }
        if (iArr.length == 0) {
            return "empty";
        }
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < iArr.length; i++) {
            sb.append(iArr[i]);
            if (i != iArr.length - 1) {
                sb.append("x");
            }
        }
        return sb.toString();
    }
}
