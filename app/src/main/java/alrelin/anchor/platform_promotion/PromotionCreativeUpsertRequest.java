/*
 * Wraps one full creative record under the key creative for a create-or-update call.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 创建或更新素材
public final class PromotionCreativeUpsertRequest {
    @SerializedName("creative")
    public PromotionCreativeStruct creative;
}
