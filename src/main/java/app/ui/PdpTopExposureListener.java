/*
 * Forwards each shown selling point to the shared event tracker, tagged with the pdp_top position
 * and the header view holder's exposure flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder;

public final class PdpTopExposureListener implements ExposureCallback {
    public final SeaPdpHeadViewHolder headViewHolder;

    public PdpTopExposureListener(SeaPdpHeadViewHolder seaPdpHeadViewHolder) {
        this.headViewHolder = seaPdpHeadViewHolder;
    }

    @Override
    public final void bindSellingPoint(View view, int i, SeaPdpSellingPointsItem seaPdpSellingPointsItem) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The tracking id is this fixed prefix plus the item index, so index 0 yields
        // c14140.d51616_i0.
        newBuilder.append("c14140.d51616_i");
        newBuilder.append(i);
        // The exposure flag is read from the holder's view model on every call, not stored here.
        SellingPointsEventTracker.trackSellingPointEvent(view, i, seaPdpSellingPointsItem, "pdp_top", this.headViewHolder.getViewModel().exposureEnabled, StringBuilderUtils.buildString(newBuilder));
    }
}
