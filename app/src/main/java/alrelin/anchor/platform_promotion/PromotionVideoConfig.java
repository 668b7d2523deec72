/*
 * Gson-mapped video settings: video id, background color, ratio and cover id, each kept as a
 * string that defaults to empty.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionVideoConfig {
    @SerializedName("video_id")
    public String videoId = "";
    @SerializedName("video_bg_color")
    public String videoBgColor = "";
    @SerializedName("video_ratio")
    public String videoRatio = "";
    @SerializedName("video_cover_id")
    public String videoCoverId = "";
}
