/*
 * Gson-mapped picture entry for a promotion, carrying an id, a background color, a main text and a
 * sub text, all defaulting to empty strings.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionPictureInfo {
    @SerializedName("id")
    public String id = "";
    @SerializedName("bg_color")
    public String bgColor = "";
    @SerializedName("text")
    public String text = "";
    @SerializedName("sub_text")
    public String subText = "";
}
