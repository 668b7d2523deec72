/*
 * Supplies a shared stateless dialog action that first passes cancel to
 * TakeStageTracking.logFinalCallPopupClick and then cancels the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogCancelWithLogListener implements DialogAction4 {
    public static final DialogCancelWithLogListener instance = new DialogCancelWithLogListener();

    @Override // app.ui.DialogAction4
    public final void onClick(LiveDialog liveDialog) {
        TakeStageTracking.logFinalCallPopupClick("cancel");
        liveDialog.cancel();
    }
}
