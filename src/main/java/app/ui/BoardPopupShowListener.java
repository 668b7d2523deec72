/*
 * A show listener for the save confirmation dialog. It reports a show event for the captured
 * request, with null as the click type.
 */
package app.ui;

import android.content.DialogInterface;

public final class BoardPopupShowListener implements DialogInterface.OnShowListener {
    public final BoardSaveConfirmHandler manager;
    public final InsertBoardCheckRequest request;

    @Override
    public final void onShow(DialogInterface dialog) {

        // Calling getClass on a null manager throws NullPointerException before anything is
        // reported; report itself is static.
        this.manager.getClass();
        BoardSaveConfirmHandler.report(this.request, "show", null);
    }

    public BoardPopupShowListener(BoardSaveConfirmHandler boardSaveConfirmHandler, InsertBoardCheckRequest insertBoardCheckRequest) {
        this.manager = boardSaveConfirmHandler;
        this.request = insertBoardCheckRequest;
    }
}
