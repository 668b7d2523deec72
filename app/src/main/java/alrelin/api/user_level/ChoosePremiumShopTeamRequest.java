/*
 * Request body carrying a user id, a shop id and an integer team choice, all primitives that
 * default to zero.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class ChoosePremiumShopTeamRequest {

    @SerializedName("user_id")
    public long userId;
    @SerializedName("shop_id")
    public long shopId;
    @SerializedName("team")
    public int team;
}
