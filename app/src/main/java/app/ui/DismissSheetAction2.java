/*
 * Singleton action; OneStopActionHandler pops the sheet host's fragment when it consumes it.
 */
package app.ui;

public final class DismissSheetAction2 extends OneStopAction {
    public static final DismissSheetAction2 INSTANCE = new DismissSheetAction2();

    public DismissSheetAction2() {
    }
}
