/*
 * Display settings for a grade: the grade number, a lite badge icon image, and an avatar border
 * color string that defaults to empty.
 */
package alrelin.api.user_level;
import com.google.gson.annotations.SerializedName;


import com.bytedance.android.live.base.model.ImageModel;

public final class GradeShowConfig {

    @SerializedName("grade")
    public int grade;
    @SerializedName("badge_icon_lite")
    public ImageModel badgeIconLite;
    @SerializedName("avatar_border_color")
    public String avatarBorderColor = "";
}
