package alrelin.api.anchor;

import app.ui.SerializedName;

/**
 * iconType is an int code, and iconName starts empty rather than null.
 */
public final class ActivityTag {
    @SerializedName("icon_name")
    public String iconName = "";

    @SerializedName("icon_type")
    public int iconType;
}
