/*
 * Gson model holding a use_image flag, an image, and background and border color code strings that
 * start empty rather than null.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

public final class Background {

    @SerializedName("use_image")
    public boolean useImage;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("background_color_code")
    public String backgroundColorCode = "";
    @SerializedName("border_color_code")
    public String borderColorCode = "";
}
