/*
 * Shared dismiss listener that logs, clears MultiGuestMicHangupHelper.dialogShowing and then calls
 * syncAlveVexStatus, so the flag is already false when the sync runs.
 */
package app.ui;

import android.content.DialogInterface;

public final class HangupDismissListener implements DialogInterface.OnDismissListener {

    public static final HangupDismissListener INSTANCE = new HangupDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger20.i("MultiGuestMicHangupHelper", "setOnDismissListener");
        MultiGuestMicHangupHelper.dialogShowing = false;
        MultiGuestMicHangupHelper.syncAlveVexStatus();
    }
}
