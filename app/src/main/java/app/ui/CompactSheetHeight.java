/*
 * Fixed sheet height rule whose getSheetHeight always returns 48.
 */
package app.ui;

public final class CompactSheetHeight extends SheetHeightProvider {
    @Override
    public final int getSheetHeight() {
        return 48;
    }
}
