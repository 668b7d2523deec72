/*
 * Logs a privacy-confirm popup show event when the opt-in dialog appears; passing a null click
 * flag makes the tracker leave out the click_type field.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;

public final class DialogShowTracker implements DialogInterface.OnShowListener {
    public final PromotionCardCell cell;

    public DialogShowTracker(PromotionCardCell promotionCardCell) {
        this.cell = promotionCardCell;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        OneStopTracker.trackDialog((Boolean) null, "show", this.cell.getVm30().entrance.enterFrom);
    }
}
