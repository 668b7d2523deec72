/*
 * Dialog action that logs a discard popup event with action click_cancel and then dismisses,
 * rather than cancels, the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class RecordDiscardDialogAction implements DialogAction4 {
    public static final RecordDiscardDialogAction instance = new RecordDiscardDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        RecordEventLogger.reportDiscardPopup("click_cancel");
        liveDialog.dismiss();
    }
}
