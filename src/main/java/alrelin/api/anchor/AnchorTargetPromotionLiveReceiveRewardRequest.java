package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorTargetPromotionLiveReceiveRewardRequest {
    /**
     * A string order id that stays empty until the caller sets it.
     */
    @JsonName("order_id")
    public String orderId = "";
}
