/*
 * Computes five ring stroke widths once, at class load, by passing fixed values from 1.5 to 3.5 to
 * DpConverter2.dpToPx. AvatarDimens.getStrokeWidth picks one by spacing threshold.
 */
package app.ui;

public final class StrokeWidths {
    public static final float largeStroke;
    public static final float mediumSmallStroke;
    public static final float mediumStroke;
    public static final float smallStroke;
    public static final float tinyStroke;

    static {
        float f = StrokeWidths.largeStroke;
        // The inputs fall from 3.5 to 1.5 in the order large, medium, mediumSmall, small and tiny.
        largeStroke = DpConverter2.dpToPx(3.5d);
        mediumStroke = DpConverter2.dpToPx(3);
        mediumSmallStroke = DpConverter2.dpToPx(2.5d);
        smallStroke = DpConverter2.dpToPx(2);
        tinyStroke = DpConverter2.dpToPx(1.5d);
    }
}
