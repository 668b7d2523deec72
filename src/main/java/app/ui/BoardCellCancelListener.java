/*
 * Handles the cancel button of a board cell's dialog. It reports a click with type cancel through
 * the cell's page view model, then dismisses the dialog without touching the item.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;

public final class BoardCellCancelListener implements DialogAction4 {
    public final LiveBoardCell cell;
    public final BoardCellItem2 item;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        this.cell.getPageViewModel().reportDeleteConfirm(this.item, "click", "cancel");
        dialog.dismiss();
    }

    public BoardCellCancelListener(LiveBoardCell liveBoardCell, BoardCellItem2 boardCellItem2) {
        this.cell = liveBoardCell;
        this.item = boardCellItem2;
    }
}
