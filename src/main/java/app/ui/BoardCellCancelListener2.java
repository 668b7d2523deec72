/*
 * When a dialog is cancelled, logs a "click"/"cancel" action for the board cell's current item
 * through the cell's page view model.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;

public final class BoardCellCancelListener2 implements DialogInterface.OnCancelListener {
    public final LiveBoardCell cell;

    public BoardCellCancelListener2(LiveBoardCell liveBoardCell) {
        this.cell = liveBoardCell;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        LiveBoardCell liveBoardCell = this.cell;
        // The item is read when the cancel happens, not when the listener is built. If the cell
        // has no item by then, nothing is tracked.
        BoardCellItem item = liveBoardCell.boardItem;
        if (item != null) {
            liveBoardCell.getPageViewModel().trackAction(item, "click", "cancel");
        }
    }
}
