/*
 * Click handler for a board cell's edit control. When the cell holds a board item, it opens the
 * decoration editor through the page view model and then reports an edit-panel click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;

public final class BoardCellEditClickListener implements View.OnClickListener {

    public final LiveBoardCell cell;

    @Override
    public final void onClick(View view) {
        BoardCellEntry entry = this.cell.boardItem;
        // When the cell has no bound item, the click is ignored and nothing is reported.
        if (entry != null) {
            this.cell.getPageViewModel().openMyDecoration(view.getContext(), entry);
            this.cell.getPageViewModel().reportEditPanel(entry, "click", "edit");
        }
    }

    public BoardCellEditClickListener(LiveBoardCell cell) {
        this.cell = cell;
    }
}
