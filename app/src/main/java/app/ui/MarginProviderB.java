/*
 * Compact variant whose getter returns 3dp; the inherited 5dp field is still computed.
 */
package app.ui;

public final class MarginProviderB extends MarginProvider {
    public final int compactMarginTop = DimenUtils2.roundPx(DpConverter2.dpToPx(3));

    @Override
    public final int getMarginTop() {
        return compactMarginTop;
    }
}
