package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

// 下线推荐卡片
public final class PromotionCardWithdrawRequest {
    /**
     * cardId starts as an empty string rather than null.
     */
    @SerializedName("card_id")
    public String cardId = "";
}
