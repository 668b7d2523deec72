/*
 * Dialog list button of type 2 built from a ButtonSpec2, used as the cancel entry in the shown
 * dialogs.
 */
package app.ui;

public final class CancelDialogButton extends ActionItem3 {
    @Override
    public final int getButtonType() {
        return 2;
    }

    public CancelDialogButton(ButtonSpec2 buttonSpec) {
        super(buttonSpec);
    }
}
