/*
 * When the dialog is shown, marks the shared DialogStateHolder as showing in mode 1, sets
 * showCount to one more than SessionCounter.getCount(), and then calls notifyShown.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogShowHandler implements DialogInterface.OnShowListener {
    public final DialogStateHolder dialogState;

    public DialogShowHandler(DialogStateHolder state) {
        this.dialogState = state;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        DialogStateHolder state = dialogState;
        state.showing = true;
        state.mode = 1;
        new SessionCounter();
        // If getCount returns 2, showCount becomes 3. All fields are set before notifyShown, so
        // whatever it triggers sees the new values.
        state.showCount = SessionCounter.getCount() + 1;
        state.notifyShown();
    }
}
