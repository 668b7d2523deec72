/*
 * Both values are rounded to whole pixels once, at class initialization.
 */
package app.ui;

/**
 * Size constants
 */
public final class SizeConstants2 {
    public static final int smallSize = DimenUtils2.roundPx(DpConverter2.dpToPx(72));
    public static final int largeSize = DimenUtils2.roundPx(DpConverter2.dpToPx(88));
}
