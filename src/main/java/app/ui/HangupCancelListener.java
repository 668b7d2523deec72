/*
 * Shared cancel listener that logs and clears MultiGuestMicHangupHelper.dialogShowing; unlike the
 * dismiss listener, it does not sync the status.
 */
package app.ui;

import android.content.DialogInterface;

public final class HangupCancelListener implements DialogInterface.OnCancelListener {

    public static final HangupCancelListener INSTANCE = new HangupCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Logger20.i("MultiGuestMicHangupHelper", "setOnCancelListener");
        MultiGuestMicHangupHelper.dialogShowing = false;
    }
}
