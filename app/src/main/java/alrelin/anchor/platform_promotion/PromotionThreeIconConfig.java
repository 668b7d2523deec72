/*
 * Gson-mapped config holding a background video id, a title icon id and a list of
 * PromotionPictureInfo entries.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionThreeIconConfig {
    @SerializedName("bg_video_id")
    public String bgVideoId = "";
    @SerializedName("picture_list")
    public List<PromotionPictureInfo> pictureList = new ArrayList<>();
    @SerializedName("title_icon_id")
    public String titleIconId = "";
}
