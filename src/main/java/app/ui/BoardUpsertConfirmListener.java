/*
 * Handles the confirm button of a dialog by submitting the captured board, context and bitmap
 * through LiveBoardUpsertViewModel, then closing the dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

public final class BoardUpsertConfirmListener implements DialogAction4 {
    public final Bitmap bitmap;
    public final Board board;
    public final Context context;
    public final LiveBoardUpsertViewModel model;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        // The fourth argument is passed as true. The submission is started before dismissal, so
        // the dialog closes only after submitBoard$default returns.
        LiveBoardUpsertViewModel.submitBoard$default(this.model, this.context, this.board, this.bitmap, true, 16);
        dialog.dismiss();
    }

    public BoardUpsertConfirmListener(LiveBoardUpsertViewModel liveBoardUpsertViewModel, Context context2, Board board2, Bitmap bitmap2) {
        this.model = liveBoardUpsertViewModel;
        this.context = context2;
        this.board = board2;
        this.bitmap = bitmap2;
    }
}
