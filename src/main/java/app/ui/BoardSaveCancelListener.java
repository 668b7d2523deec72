/*
 * Handles the cancel button of the save confirmation dialog. It reports a click of type cancel for
 * the request through the static report method, then dismisses the dialog without starting any
 * save job.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class BoardSaveCancelListener implements DialogAction4 {
    public final BoardSaveConfirmHandler manager;
    public final InsertBoardCheckRequest request;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        this.manager.getClass();
        BoardSaveConfirmHandler.report(this.request, "click", "cancel");
        dialog.dismiss();
    }

    public BoardSaveCancelListener(BoardSaveConfirmHandler boardSaveConfirmHandler, InsertBoardCheckRequest insertBoardCheckRequest) {
        this.manager = boardSaveConfirmHandler;
        this.request = insertBoardCheckRequest;
    }
}
