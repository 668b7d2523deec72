/*
 * Handles the confirm button of a decoration cell's dialog. It starts DeleteBoardsCoroutine for
 * the decoration item on the cell's page view model, then closes the dialog.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

public final class DecorationCellConfirmListener implements DialogAction4 {
    public final LiveDecorationCell cell;
    public final LiveDecorationItem item;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        LiveBoardsPageViewModel pageViewModel = this.cell.getPageViewModel();
        LiveDecorationItem decorationItem = this.item;
        // The job runs in the page view model's viewModelScope on ioDispatcher. It is therefore
        // tied to that view model, not to the dialog, and the click handler returns without
        // waiting for the deletion.
        CoroutineLauncher6.launch(
                ViewModelKt.getViewModelScope(pageViewModel),
                CoroutineDispatchers.ioDispatcher,
                null,
                new DeleteBoardsCoroutine(
                        pageViewModel,
                        decorationItem,
                        null
                ),
                2
        );
        // The dialog is dismissed immediately after launch, before the delete job has finished.
        dialog.dismiss();
    }

    public DecorationCellConfirmListener(LiveDecorationCell liveDecorationCell, LiveDecorationItem liveDecorationItem) {
        this.cell = liveDecorationCell;
        this.item = liveDecorationItem;
    }
}
