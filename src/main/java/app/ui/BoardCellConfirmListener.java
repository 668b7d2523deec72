/*
 * Handles the confirm button of a board cell's dialog. It starts DeleteBoardsCoroutine for the
 * cell's item on the cell's page view model, then closes the dialog.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

public final class BoardCellConfirmListener implements DialogAction4 {
    public final LiveBoardCell cell;
    public final BoardCellItem2 item;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        LiveBoardsPageViewModel pageViewModel = this.cell.getPageViewModel();
        BoardCellItem2 boardCellItem = this.item;
        // The job runs in the page view model's viewModelScope on ioDispatcher. It is therefore
        // tied to that view model's lifetime, not to the dialog's, and the click handler does not
        // wait for it.
        CoroutineLauncher6.launch(
                ViewModelKt.getViewModelScope(pageViewModel),
                CoroutineDispatchers.ioDispatcher,
                null,
                new DeleteBoardsCoroutine(
                        pageViewModel,
                        boardCellItem,
                        null
                ),
                2
        );
        // The dialog is dismissed right after launch, before the delete job finishes or produces
        // any result.
        dialog.dismiss();
    }

    public BoardCellConfirmListener(LiveBoardCell liveBoardCell, BoardCellItem2 boardCellItem2) {
        this.cell = liveBoardCell;
        this.item = boardCellItem2;
    }
}
