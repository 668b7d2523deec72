/*
 * Sends a creative address and its type code to obtain a URL for that creative.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 获取素材预览图片/视频url
public final class PromotionCreativeURLGetRequest {
    @SerializedName("creative_addr")
    public String creativeAddr = "";

    //素材类型
    @SerializedName("type")
    public int type;
}
