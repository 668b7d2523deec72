/*
 * Click handler for a board cell: in onDebouncedClick it puts the cell's action button into
 * loading and, when the cell holds an entry, records an apply stage for that board id and asks the
 * page view model to apply it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;

public final class BoardItemApplyClick extends DebouncedClickListener9 {

    public final LiveBoardCell cell;

    public BoardItemApplyClick(LiveBoardCell cell) {
        // 200L is handed to the DebouncedClickListener9 constructor.
        super(200L);
        this.cell = cell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }

        BoardPerformanceTracker tracker = BoardPerformanceTracker.INSTANCE;
        // Runs before the entry check, so every click with a view reaches it.
        tracker.onBoardRemoved(0L);

        cell.getActionButton().setLoading(true);

        BoardCellEntry entry = cell.boardItem;
        if (entry != null) {
            BoardPerformanceTracker.recordStageResult(BoardAction.BOARD_APPLY, entry.board.id);
            cell.getPageViewModel().applyBoard(entry);
        }
    }
}
