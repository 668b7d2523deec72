/*
 * Formats a color int as its red, green, blue and alpha channels, each scaled to the range 0 to 1,
 * in the form "RGB(r, g, b) alpha(a)". A null color is formatted as black.
 */
package app.ui;

import android.graphics.Color;

public final class ColorFormatter {
    public static final String describeColor(Integer color) {
        int safeColor = color != null ? color : Color.BLACK;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("RGB(");
        double red = Color.red(safeColor);
        // Dividing by 255 as a double keeps the fraction, so a red channel of 51 prints as 0.2.
        double max = 255;
        return StringBuilderUtils.release(builder.append(red / max).append(", ").append(Color.green(safeColor) / max).append(", ")
                .append(Color.blue(safeColor) / max).append(") alpha(").append(Color.alpha(safeColor) / max).append(')'));
    }
}
