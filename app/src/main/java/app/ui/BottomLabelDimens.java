/*
 * Label dimensions fixed once at class load: padding and height both come from
 * ViewUtils5.dpToPx(12), cast to int so any fraction is dropped.
 */
package app.ui;

public final class BottomLabelDimens {

    public static final int labelPaddingPx;
    public static final int labelHeightPx;
    public static final int labelColor;

    static {
        float dp = 12;
        labelPaddingPx = (int) ViewUtils5.dpToPx(dp);
        labelHeightPx = (int) ViewUtils5.dpToPx(dp);
        labelColor = 2131100599;
    }
}
