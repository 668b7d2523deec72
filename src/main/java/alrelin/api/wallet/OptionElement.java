package alrelin.api.wallet;

import serialization.JsonName;

public final class OptionElement {
    @JsonName("key")
    public String key = "";
    @JsonName("value")
    public String value = "";
    @JsonName("name")
    public String name = "";
    @JsonName("icon_url")
    public String iconUrl = "";
    @JsonName("dark_mode_icon_url")
    public String darkModeIconUrl = "";
    /**
     * Limits are strings, so parse them before comparing, because as text "9" sorts after "10".
     */
    @JsonName("max_limited_amount")
    public String maxLimitedAmount = "";
    @JsonName("min_limited_amount")
    public String minLimitedAmount = "";
}
