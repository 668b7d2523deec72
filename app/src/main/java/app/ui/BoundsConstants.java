/*
 * Two pixel bounds, 24dp and 216dp, converted and rounded when the class loads.
 */
package app.ui;

public final class BoundsConstants {
    public static final int minSize = DimenUtils2.roundPx(DpConverter2.dpToPx(24.0));
    public static final int maxSize = DimenUtils2.roundPx(DpConverter2.dpToPx(216.0));
}
