/*
 * Handles a decoration cell's menu click. It opens a non-cancelable two-button dialog whose
 * primary button gets DecorationCellConfirmListener and whose cancel button gets
 * DecorationCellCancelListener. Both listeners are built from the same cell and item, so
 * DeleteBoardsCoroutine is started only through the primary button. An edit-panel delete click is
 * also reported, independent of whether the dialog appeared.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class DecorationCellMenuClickListener implements View.OnClickListener {
    public final LiveDecorationCell cell;
    public final LiveDecorationItem item;

    @Override
    public final void onClick(View view) {
        LiveDecorationCell liveDecorationCell = this.cell;
        LiveDecorationItem liveDecorationItem = this.item;
        // With no context, the dialog and its show report are skipped, but the edit-panel report
        // below still runs.
        if (liveDecorationCell.itemView.getContext() != null) {
            final AlertDialogBuilder create = new AlertDialogBuilder(liveDecorationCell.itemView.getContext());
            create.setTitle(DisplayUtils3.getStringResource(R.string.ums));
            final ActionListBuilder actionListBuilder = new ActionListBuilder();
            ActionItemBuilder actionItemBuilder = new ActionItemBuilder();
            actionItemBuilder.label = DisplayUtils3.getStringResource(R.string.umr);
            actionItemBuilder.callback = new DecorationCellConfirmListener(liveDecorationCell, liveDecorationItem);
            actionListBuilder.addItem(new PrimaryDialogButton(actionItemBuilder));
            ButtonSpec2 buttonSpec = new ButtonSpec2();
            buttonSpec.label = DisplayUtils3.getStringResource(R.string.umq);
            buttonSpec.callback = new DecorationCellCancelListener(liveDecorationCell, liveDecorationItem);
            actionListBuilder.addItem(new CancelDialogButton(buttonSpec));
            create.setActionList(new ActionList(actionListBuilder));
            // This is set before build() so the built dialog carries the non-cancelable setting.
            create.cancelable = false;
            ViewUtils5.showDialog(create.build());
            // The show event is reported after showDialog returns, with an empty third argument
            // because no button has been chosen.
            liveDecorationCell.getPageViewModel().reportDeleteConfirm(liveDecorationItem, "show", "");
        }
        LiveDecorationCell liveDecorationCell2 = this.cell;
        // This reads the cell's current boardItem rather than the constructor's item, and skips
        // the report when it is null.
        LiveDecorationItem liveDecorationItem2 = liveDecorationCell2.boardItem;
        if (liveDecorationItem2 != null) {
            liveDecorationCell2.getPageViewModel().reportEditPanel(liveDecorationItem2, "click", "delete");
        }
    }

    public DecorationCellMenuClickListener(LiveDecorationCell liveDecorationCell, LiveDecorationItem liveDecorationItem) {
        this.cell = liveDecorationCell;
        this.item = liveDecorationItem;
    }
}
