/*
 * Names the one card to withdraw, sent under the key card_id.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 下线推荐卡片
public final class PromotionCardWithdrawRequest {
    @SerializedName("card_id")
    public String cardId = "";
}
