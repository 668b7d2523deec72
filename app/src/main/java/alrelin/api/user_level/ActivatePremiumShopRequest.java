/*
 * Request body that Gson maps to the keys user_id, premium_shop_id and scene, with scene
 * defaulting to an empty string.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class ActivatePremiumShopRequest {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("premium_shop_id")
    public long premiumShopId;

    @SerializedName("scene")
    public String scene = "";
}
