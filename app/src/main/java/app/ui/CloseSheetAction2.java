/*
 * Singleton action; OneStopActionHandler closes the current LiveSheetFragment when it consumes it.
 */
package app.ui;

public final class CloseSheetAction2 extends OneStopAction {
    public static final CloseSheetAction2 INSTANCE = new CloseSheetAction2();

    public CloseSheetAction2() {
    }
}
