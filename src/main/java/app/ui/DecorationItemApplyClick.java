/*
 * Click handler for a decoration cell: in onDebouncedClick it sets the action button to loading
 * and, if the cell has an item, records an apply stage under that decoration's id and has the page
 * view model apply it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

public final class DecorationItemApplyClick extends DebouncedClickListener9 {

    public final LiveDecorationCell cell;

    public DecorationItemApplyClick(LiveDecorationCell cell) {
        super(200L);
        this.cell = cell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view ends the handler before any tracking or loading state changes.
        if (view == null) {
            return;
        }

        BoardPerformanceTracker tracker = BoardPerformanceTracker.INSTANCE;
        // Called before the item check, so it runs even when the cell holds no item.
        tracker.onBoardRemoved(0L);

        cell.getActionButton().setLoading(true);

        LiveDecorationItem item = cell.boardItem;
        if (item != null) {
            BoardPerformanceTracker.recordStageResult(BoardAction.BOARD_APPLY, item.decoration.id);
            cell.getPageViewModel().applyBoard(item);
        }
    }
}
