/*
 * Handles the cancel button of a decoration cell's dialog. It reports a cancel click for the
 * captured item through the cell's page view model, then dismisses the dialog without starting any
 * deletion.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

public final class DecorationCellCancelListener implements DialogAction4 {
    public final LiveDecorationCell cell;
    public final LiveDecorationItem item;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        this.cell.getPageViewModel().reportDeleteConfirm(this.item, "click", "cancel");
        dialog.dismiss();
    }

    public DecorationCellCancelListener(LiveDecorationCell liveDecorationCell, LiveDecorationItem liveDecorationItem) {
        this.cell = liveDecorationCell;
        this.item = liveDecorationItem;
    }
}
