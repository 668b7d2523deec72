/*
 * Request body pairing a numeric gift id with scene and anchor id strings that default to empty.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetPremiumShopBannerRequest {

    @SerializedName("gift_id")
    public long giftId;
    @SerializedName("scene")
    public String scene = "";
    @SerializedName("anchor_id")
    public String anchorId = "";
}
