package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

/**
 * The multi-guest layout's extra state that a layout carries: its layout styles and largest
 * positions before and after a change, the enlarge status, the panel's layout type, and the social
 * game that runs on it.
 */
public final class MultiGuestLayoutExtra {
    @SerializedName("origin_layout_style")
    public int originLayoutStyle;
    @SerializedName("current_layout_style")
    public int currentLayoutStyle;
    @SerializedName("origin_max_position")
    public int originMaxPosition;
    @SerializedName("current_max_position")
    public int currentMaxPosition;
    @SerializedName("enlarge_status")
    public int enlargeStatus;
    @SerializedName("current_panel_layout_type")
    public int currentPanelLayoutType;
    @SerializedName("social_game")
    public SocialGameLayoutExtra socialGame;
}
