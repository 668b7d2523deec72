/*
 * Gson-mapped request body carrying one uid string, empty unless set.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionUserTestCardGetRequest {
    @SerializedName("uid")
    public String uid = "";
}
