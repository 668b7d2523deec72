/*
 * An OnShowListener that runs once the dialog is shown. It attaches the three stored buttons to
 * the AlertDialogShower under the standard DialogInterface button ids and then forwards the show
 * event to the dialog's own onShowListener, if one is set.
 */
package app.ui;

import android.content.DialogInterface;

public final class ButtonsShowListener implements DialogInterface.OnShowListener {

    public final AlertDialogShower dialog;
    public final DialogButton3 negativeButton;
    public final DialogButton3 neutralButton;
    public final DialogButton3 positiveButton;

    /**
     * The constructor takes its arguments in the order positive, neutral, negative, which differs
     * from the order in which the fields are declared.
     */
    public ButtonsShowListener(AlertDialogShower alertDialogShower, DialogButton3 dialogButton3, DialogButton3 dialogButton32, DialogButton3 dialogButton33) {
        this.dialog = alertDialogShower;
        this.positiveButton = dialogButton3;
        this.neutralButton = dialogButton32;
        this.negativeButton = dialogButton33;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogShower alertDialogShower = this.dialog;
        DialogButton3 dialogButton3 = this.positiveButton;
        // The ids -1, -3 and -2 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL and
        // BUTTON_NEGATIVE, in that order.
        alertDialogShower.setButton(-1, dialogButton3);
        AlertDialogShower alertDialogShower2 = this.dialog;
        DialogButton3 dialogButton32 = this.neutralButton;
        alertDialogShower2.setButton(-3, dialogButton32);
        AlertDialogShower alertDialogShower3 = this.dialog;
        DialogButton3 dialogButton33 = this.negativeButton;
        alertDialogShower3.setButton(-2, dialogButton33);
        AlertDialogShower alertDialogShower4 = this.dialog;
        // The wrapped listener receives the AlertDialogShower itself, not the dialogInterface
        // argument passed to this method.
        DialogInterface.OnShowListener onShowListener = alertDialogShower4.onShowListener;
        if (onShowListener != null) {
            onShowListener.onShow(alertDialogShower4);
        }
    }
}
