/*
 * Handles a board cell's menu click. It opens a non-cancelable two-button dialog and records
 * analytics for it. The primary button gets BoardCellConfirmListener and the cancel button gets
 * BoardCellCancelListener, both built from the same cell and item, so DeleteBoardsCoroutine is
 * started only through the confirm button. An edit-panel delete click is reported separately,
 * whether or not the dialog was shown.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class BoardCellMenuClickListener implements View.OnClickListener {
    public final LiveBoardCell cell;
    public final BoardCellItem2 item;

    @Override
    public final void onClick(View view) {
        LiveBoardCell liveBoardCell = this.cell;
        BoardCellItem2 boardCellItem2 = this.item;
        // Without a context, no dialog is built and no show event is reported, but the edit-panel
        // report below still runs.
        if (liveBoardCell.itemView.getContext() != null) {
            final AlertDialogBuilder create = new AlertDialogBuilder(liveBoardCell.itemView.getContext());
            create.setTitle(DisplayUtils3.getStringResource(R.string.ums));
            final ActionListBuilder actionListBuilder = new ActionListBuilder();
            ActionItemBuilder actionItemBuilder = new ActionItemBuilder();
            actionItemBuilder.label = DisplayUtils3.getStringResource(R.string.umr);
            actionItemBuilder.callback = new BoardCellConfirmListener(liveBoardCell, boardCellItem2);
            actionListBuilder.addItem(new PrimaryDialogButton(actionItemBuilder));
            ButtonSpec2 buttonSpec = new ButtonSpec2();
            buttonSpec.label = DisplayUtils3.getStringResource(R.string.umq);
            buttonSpec.callback = new BoardCellCancelListener(liveBoardCell, boardCellItem2);
            actionListBuilder.addItem(new CancelDialogButton(buttonSpec));
            create.setActionList(new ActionList(actionListBuilder));
            // This is set before build() so the built dialog carries the non-cancelable setting.
            create.cancelable = false;
            ViewUtils5.showDialog(create.build());
            // The show event is reported only after showDialog returns. Its third argument is
            // empty because no button has been clicked yet.
            liveBoardCell.getPageViewModel().reportDeleteConfirm(boardCellItem2, "show", "");
        }
        LiveBoardCell liveBoardCell2 = this.cell;
        // This reads the cell's current boardItem, not the item given to the constructor, and
        // skips the report when that field is null.
        BoardCellEntry boardCellEntry = liveBoardCell2.boardItem;
        if (boardCellEntry != null) {
            liveBoardCell2.getPageViewModel().reportEditPanel(boardCellEntry, "click", "delete");
        }
    }

    public BoardCellMenuClickListener(LiveBoardCell liveBoardCell, BoardCellEntry boardCellEntry) {
        this.cell = liveBoardCell;
        this.item = boardCellEntry;
    }
}
