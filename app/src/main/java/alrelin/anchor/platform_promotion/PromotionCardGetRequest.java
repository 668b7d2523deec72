/*
 * Carries the single card id whose details are requested, under the JSON key id.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 获取某个卡片的卡片信息
public final class PromotionCardGetRequest {
    @SerializedName("id")
    public String id = "";
}
