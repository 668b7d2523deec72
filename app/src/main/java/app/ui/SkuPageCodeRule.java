/*
 * Sheet height provider whose getSheetHeight always returns the fixed value 48.
 */
package app.ui;

public final class SkuPageCodeRule extends SheetHeightProvider {

    @Override
    public final int getSheetHeight() {
        return 48;
    }
}
