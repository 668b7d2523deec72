/*
 * Passes the peek, initial and max percentages unchanged to SheetParamsBase, in that order.
 */
package app.ui;

public final class PoiSheetParamsThree extends SheetParamsBase {

    public PoiSheetParamsThree(final int peekPercentage, final int initPercentage, final int maxPercentage) {
        super(peekPercentage, initPercentage, maxPercentage);
    }
}
