/*
 * Action that closes two dialogs, in this order: first the one it is invoked with, then the
 * LiveDialog captured at construction.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser implements DialogAction {

    public final DialogInterface parentDialog;

    public DialogDismisser(LiveDialog liveDialog) {
        this.parentDialog = liveDialog;
    }

    @Override
    public final void dismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
        this.parentDialog.dismiss();
    }
}
