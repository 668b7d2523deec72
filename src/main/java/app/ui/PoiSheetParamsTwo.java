/*
 * Passes the peek, initial and max percentages unchanged to SheetParamsBase, in that order.
 */
package app.ui;

public final class PoiSheetParamsTwo extends SheetParamsBase {
    public PoiSheetParamsTwo(final int peekPercentage, final int initPercentage, final int maxPercentage) {
        super(peekPercentage, initPercentage, maxPercentage);
    }
}
