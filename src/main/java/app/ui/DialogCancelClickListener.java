/*
 * Button listener that records a cancel action with flags (false, false) and then dismisses the
 * dialog; it ignores which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final int requestType;
    public final ExchangeResult result;

    public DialogCancelClickListener(int i, ExchangeResult exchangeResult) {
        this.requestType = i;
        this.result = exchangeResult;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ExchangeTracker.trackDialogAction(this.requestType, this.result, false, false);
        // Tracking happens before the dialog is dismissed.
        dialogInterface.dismiss();
    }
}
