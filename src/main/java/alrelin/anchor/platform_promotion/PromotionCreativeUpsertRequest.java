package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

// 创建或更新素材
public final class PromotionCreativeUpsertRequest {
    /**
     * creative starts null until it is assigned.
     */
    @SerializedName("creative")
    public PromotionCreativeStruct creative;
}
