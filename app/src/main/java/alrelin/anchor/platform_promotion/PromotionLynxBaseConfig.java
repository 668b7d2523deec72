/*
 * Nested card config with a background color, image, music and video id as text, plus a long
 * module_use value, mapped by Gson.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionLynxBaseConfig {
    @SerializedName("bg_color")
    public String bgColor = "";

    @SerializedName("bg_img_id")
    public String bgImgId = "";

    @SerializedName("bg_music_id")
    public String bgMusicId = "";

    @SerializedName("bg_video_id")
    public String bgVideoId = "";

    @SerializedName("module_use")
    public long moduleUse;
}
