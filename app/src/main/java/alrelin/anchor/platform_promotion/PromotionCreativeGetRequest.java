/*
 * Carries the id of the one creative whose details are requested.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 获取某个素材的素材信息
public final class PromotionCreativeGetRequest {
    @SerializedName("id")
    public String id = "";
}
