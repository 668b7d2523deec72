/*
 * Forwards each shown selling point to the shared event tracker, tagged with the pdp_bottom
 * position and the body widget view model's exposure flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;

public final class BodyWidgetExposureListener implements ExposureCallback {
    public final SeaPdpBodyWidget widget;

    public BodyWidgetExposureListener(SeaPdpBodyWidget seaPdpBodyWidget) {
        this.widget = seaPdpBodyWidget;
    }

    @Override
    public final void bindSellingPoint(View view, int i, SeaPdpSellingPointsItem seaPdpSellingPointsItem) {
        // The tracking id is a fixed prefix followed by the item index, so index 3 gives
        // c34351.d51616_i3.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("c34351.d51616_i");
        newBuilder.append(i);
        // The exposure flag is read from the view model on every call rather than captured at
        // construction.
        SellingPointsEventTracker.trackSellingPointEvent(view, i, seaPdpSellingPointsItem, "pdp_bottom", this.widget.getViewModel().exposureEnabled, StringBuilderUtils.buildString(newBuilder));
    }
}
