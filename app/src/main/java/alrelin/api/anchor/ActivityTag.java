/*
 * Gson-mapped tag holding an icon name string and an int icon type.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ActivityTag {
    @SerializedName("icon_name")
    public String iconName = "";

    @SerializedName("icon_type")
    public int iconType;
}
