/*
 * When a dialog is cancelled, logs a "click"/"cancel" action for the decoration cell's current
 * item through that cell's page view model.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

public final class DecorationCellCancelListener2 implements DialogInterface.OnCancelListener {
    public final LiveDecorationCell cell;

    public DecorationCellCancelListener2(LiveDecorationCell liveDecorationCell) {
        this.cell = liveDecorationCell;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        LiveDecorationCell liveDecorationCell = this.cell;
        // The item is fetched when the dialog is cancelled, not when the listener is built. With
        // no item set, the cancel is not tracked at all.
        DecorationCellItem item = liveDecorationCell.boardItem;
        if (item != null) {
            liveDecorationCell.getPageViewModel().trackAction(item, "click", "cancel");
        }
    }
}
