/*
 * Click listener for the error cell's retry action: a click asks the cell's page list view model
 * to retry loading with the Refresh load type.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardErrorCell;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ext_power_list.AssemListViewModel;

public final class ErrorCellRetryClickListener implements View.OnClickListener {
    public final LiveBoardErrorCell cell;

    public ErrorCellRetryClickListener(LiveBoardErrorCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        // The view model is taken from the cell's lazy delegate at click time and cast to
        // AssemListViewModel, and the cast throws ClassCastException if the value is another type.
        AssemVMLazy lazy = this.cell.liveBoardPageViewModel;
        DelegatedProperty<Object>[] properties = LiveBoardErrorCell.delegatedProperties;
        ((AssemListViewModel) lazy.getValue()).manualListRetry(LoadType.Refresh);
    }
}
