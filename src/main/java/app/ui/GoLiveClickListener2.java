/*
 * Debounced go-live tap on the promotion card: opens the go-live schema, resets the order to 0, 0,
 * then logs a go_live module click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;

public final class GoLiveClickListener2 extends DebouncedClickListener9 {
    public final PromotionCardCell cell;

    public GoLiveClickListener2(PromotionCardCell promotionCardCell) {
        super(300L);
        this.cell = promotionCardCell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            this.cell.getVm30().openGoLiveSchema();
            this.cell.getVm30().updateOrder(0, 0);
            // Mask 12 defaults only the third and fourth fields, so challenge status, click
            // position and entrance are the values sent.
            OneStopTracker.trackModule("go_live", "click", this.cell.getVm30().entrance.enterFrom, new TrackParams6(this.cell.challengeStatus, "go_live", (String) null, (Integer) null, this.cell.getEntrance(), 12));
        }
    }
}
