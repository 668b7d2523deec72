/*
 * Passes its three ints unchanged to SheetParamsBase and adds nothing.
 */
package app.ui;

public final class PoiSheetParamsOne extends SheetParamsBase {
    public PoiSheetParamsOne(final int peek, final int max, final int height) {
        super(peek, max, height);
    }
}
