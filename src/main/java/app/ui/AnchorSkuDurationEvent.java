/*
 * Tracking event named rd_tiktokec_anchor_sku_duration whose common parameters report a style
 * flag, an elapsed time and a product quantity.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public final class AnchorSkuDurationEvent extends TrackEvent {
    public final boolean isFullStyle;
    public final int productQuantity;
    public final long startClickToNow;

    @Override
    public final HashMap<String, Object> getCommonParams() {
        // isFullStyle becomes "full" when true and "half" otherwise; the other two values are
        // boxed as they are.
        return MapUtilsKt.hashMapOf(new Pair<>("style", isFullStyle ? "full" : "half"), new Pair<>("start_click_to_now", startClickToNow), new Pair<>("product_quantity", productQuantity));
    }

    /**
     * Arguments come in the order style flag, elapsed time, then quantity.
     */
    public AnchorSkuDurationEvent(boolean z, long j, int i) {
        super("rd_tiktokec_anchor_sku_duration");
        this.isFullStyle = z;
        this.startClickToNow = j;
        this.productQuantity = i;
    }
}
