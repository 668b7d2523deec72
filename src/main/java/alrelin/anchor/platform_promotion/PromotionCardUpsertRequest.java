package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

// 创建或更新推荐卡片
public final class PromotionCardUpsertRequest {
    // 推荐卡片
    @SerializedName("card")
    public PromotionCardStruct card;
}
