package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.live.base.model.ImageModel;

public final class Background {

    /**
     * The two color codes default to empty strings. image has no default and may be null.
     */
    @FieldName("use_image")
    public boolean useImage;
    @FieldName("image")
    public ImageModel image;
    @FieldName("background_color_code")
    public String backgroundColorCode = "";
    @FieldName("border_color_code")
    public String borderColorCode = "";
}
