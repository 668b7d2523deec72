/*
 * Singleton that also exposes a default height of 120dp in rounded pixels.
 */
package app.ui;

public final class ConstantsHolder6 {
    public static final ConstantsHolder6 instance = new ConstantsHolder6();
    public static final int defaultHeight = DimenUtils2.roundPx(DpConverter2.dpToPx(120));
}
