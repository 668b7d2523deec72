/*
 * Formats the first two ints of an array as "AxB"; for example {1080, 1920, 3} gives "1080x1920".
 */
package app.ui;

public final class DimensionFormatter {
    public static String formatDimensions(int[] nArray) {
        if (nArray != null && nArray.length >= 2) {
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append(nArray[0]);
            stringBuilder.append('x');
            stringBuilder.append(nArray[1]);
            return StringBuilderUtils.build(stringBuilder);
        }
        // A null array or one with fewer than two entries gives "".
        return "";
    }
}
