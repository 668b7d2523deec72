/*
 * Sheet height provider that always reports the fixed height 48.
 */
package app.ui;

public final class FixedHeightProvider extends SheetHeightProvider {
    @Override
    public final int getSheetHeight() {
        return 48;
    }
}
