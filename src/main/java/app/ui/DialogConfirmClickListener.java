/*
 * Button listener that records a confirm action with flags (true, false) and then dismisses the
 * dialog; it ignores which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final int requestType;
    public final ExchangeResult result;

    public DialogConfirmClickListener(int i, ExchangeResult exchangeResult) {
        this.requestType = i;
        this.result = exchangeResult;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ExchangeTracker.trackDialogAction(this.requestType, this.result, true, false);
        // Tracking happens before the dialog is dismissed.
        dialogInterface.dismiss();
    }
}
