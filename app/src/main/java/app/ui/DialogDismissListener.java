/*
 * Dismiss listener that also dismisses the LiveDialog given at construction when the dialog it is
 * attached to closes, so closing one closes both.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogInterface parentDialog;

    public DialogDismissListener(LiveDialog liveDialog) {
        this.parentDialog = liveDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.parentDialog.dismiss();
    }
}
