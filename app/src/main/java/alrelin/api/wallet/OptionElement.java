/*
 * Represents one selectable option in an Element's option lists. It has a key, value, name, icons
 * for light and dark mode, and amount limits.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class OptionElement {
    @SerializedName("key")
    public String key = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("dark_mode_icon_url")
    public String darkModeIconUrl = "";
    /**
     * The limits are strings, so callers must parse them. They must also handle the empty default
     * that appears when a key is missing.
     */
    @SerializedName("max_limited_amount")
    public String maxLimitedAmount = "";
    @SerializedName("min_limited_amount")
    public String minLimitedAmount = "";
}
