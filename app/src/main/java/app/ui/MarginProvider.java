/*
 * Top-margin provider returning 5dp rounded to pixels; subclasses may override the getter.
 */
package app.ui;

public class MarginProvider implements MarginTopProvider {
    public final int marginTop = DimenUtils2.roundPx(DpConverter2.dpToPx(5));

    @Override
    public int getMarginTop() {
        return marginTop;
    }
}
