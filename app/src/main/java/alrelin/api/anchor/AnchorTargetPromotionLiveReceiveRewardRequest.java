/*
 * Gson request naming the order whose reward to claim, by string id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorTargetPromotionLiveReceiveRewardRequest {
    @SerializedName("order_id")
    public String orderId = "";
}
