/*
 * Two paddings, 16dp and 11dp, converted to whole pixels once when the class loads.
 */
package app.ui;

public final class DimenConstants {
    public static final int LARGE_PADDING = (int) DisplayUtils3.dpToPx(16.0f);
    public static final int SMALL_PADDING = (int) DisplayUtils3.dpToPx(11.0f);
}
