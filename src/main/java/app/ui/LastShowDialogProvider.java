/*
 * String provider "last_show_dialog" that exposes NujState.lastShowDialog, a shared value that
 * starts as an empty string.
 */
package app.ui;

public final class LastShowDialogProvider extends StringProvider {
    public static final LastShowDialogProvider INSTANCE = new LastShowDialogProvider();

    @Override
    public final String getName() {
        return "last_show_dialog";
    }

    @Override
    public final String getValue() {
        String str = NujState.currentNode;
        return NujState.lastShowDialog;
    }
}
