/*
 * Cancel action of the opt-in confirmation dialog: logs a click whose click_type is cancel,
 * derived from Boolean.FALSE, then dismisses the dialog without touching page state.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;

public final class DismissDialogAction11 implements DialogAction4 {
    public final PromotionCardCell cell;

    public DismissDialogAction11(PromotionCardCell promotionCardCell) {
        this.cell = promotionCardCell;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        OneStopTracker.trackDialog(Boolean.FALSE, "click", this.cell.getVm30().entrance.enterFrom);
        liveDialog.dismiss();
    }
}
