/*
 * List row for one creative, with the same fields as PromotionCreativeStruct; absent JSON keys
 * keep their defaults of empty text or zero.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 素材列表
public final class PromotionCreativeShowInfo {
    @SerializedName("address")
    public String address = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("media_type")
    public int mediaType;

    @SerializedName("name")
    public String name = "";

    @SerializedName("status")
    public int status;

    // 素材类型
    @SerializedName("type")
    public int type;
}
