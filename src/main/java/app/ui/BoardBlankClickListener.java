/*
 * Handles a click on the blank board cell by asking the cell's LiveBoardsPageViewModel to create a
 * board, passing the context of the clicked view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class BoardBlankClickListener implements android.view.View.OnClickListener {

    public final com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell cell;

    public BoardBlankClickListener(LiveBoardBlankCell cell) {
        this.cell = cell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        // getValue on the AssemVMLazy yields the view model and initialises it if this is the
        // first access, so the view model exists when createBoard runs.
        AssemVMLazy viewModelLazy = cell.viewModelLazy;
        DelegatedProperty<Object>[] properties = LiveBoardBlankCell.delegatedProperties;
        ((LiveBoardsPageViewModel) viewModelLazy.getValue()).createBoard(v.getContext());
    }
}
