package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 创建或更新推荐卡片
public final class PromotionCardUpsertRequest {
    // 推荐卡片
    @SerializedName("card")
    public PromotionCardStruct card;
}
