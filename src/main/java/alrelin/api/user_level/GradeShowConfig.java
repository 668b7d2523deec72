package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.live.base.model.ImageModel;

public final class GradeShowConfig {

    @FieldName("grade")
    public int grade;
    @FieldName("badge_icon_lite")
    public ImageModel badgeIconLite;
    /**
     * avatarBorderColor defaults to an empty string, and badgeIconLite may be null.
     */
    @FieldName("avatar_border_color")
    public String avatarBorderColor = "";
}
