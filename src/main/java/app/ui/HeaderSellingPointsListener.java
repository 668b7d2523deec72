/*
 * Reports the exposure of a header selling point. It passes the index, the model, the area
 * "pdp_top", the holder's view-model extra helper and a tracking id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.header.PdpHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;

public final class HeaderSellingPointsListener implements ExposureCallback {
    public final PdpHeadViewHolder holder;

    public HeaderSellingPointsListener(PdpHeadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void bindSellingPoint(View v, int index, SeaPdpSellingPointsItem model) {
        // The tracking id appends the index to a fixed prefix; index 2 gives "c14140.d51616_i2".
        String trackId = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c14140.d51616_i").append(index));
        ExposureReporter.trackSellingPointEvent(v, index, model, "pdp_top", holder.getViewModel().extraHelper, trackId);
    }
}
