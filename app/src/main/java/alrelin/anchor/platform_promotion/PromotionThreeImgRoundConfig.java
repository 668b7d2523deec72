/*
 * Gson-mapped config pairing a background music id with a list of PromotionPictureInfo entries,
 * which starts empty on construction.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionThreeImgRoundConfig {
    @SerializedName("bg_music_id")
    public String bgMusicId = "";
    @SerializedName("picture_list")
    public List<PromotionPictureInfo> pictureList = new ArrayList<>();
}
