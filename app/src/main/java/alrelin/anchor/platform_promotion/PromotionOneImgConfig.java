/*
 * Nested card config holding background image and music ids, a diff_color string and a picture
 * object that stays null unless present.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionOneImgConfig {
    @SerializedName("bg_img_id")
    public String bgImgId = "";

    @SerializedName("bg_music_id")
    public String bgMusicId = "";

    @SerializedName("diff_color")
    public String diffColor = "";

    @SerializedName("picture")
    public PromotionPictureInfo picture;
}
