package app.ui;

/**
 * The live effect panels' keys, tags and sources. The callers only compare them and pass them on,
 * so each is a distinct key of its own.
 */
public final class EffectConstants {
    public static final String DEFAULT_PANEL = "default_panel";
    public static final String PANEL_DEFAULT = "panel_default";
    public static final String PANEL_MULTI_GUEST = "panel_multi_guest";
    public static final String SPECIAL_PANEL = "special_panel";
    public static final String STICKER_PANEL = "sticker_panel";
    public static final String BEAUTY_PANEL = "beauty_panel";
    public static final String BEAUTY_PANEL_LABEL = "beauty_panel_label";
    public static final String EFFECT_PANEL = "effect_panel";
    public static final String EFFECT_PANEL_V2 = "effect_panel_v2";
    public static final String COUNTDOWN_PANEL = "countdown_panel";
    public static final String FLAT_PANEL_KEY = "flat_panel_key";
    public static final String DEFAULT_KEY = "default_key";
    public static final String RECENTS_KEY = "recents_key";
    public static final String REWARD_KEY = "reward_key";
    public static final String DEFAULT_TYPE = "default_type";
    public static final String DEFAULT_TAB = "default_tab";
    public static final String DEFAULT_SOURCE = "default_source";
    public static final String PANEL_CATEGORY = "panel_category";
    public static final String BEAUTY_CATEGORY = "beauty_category";
    public static final String STICKER = "sticker";
    public static final String EFFECT_TAG_STICKER = "effect_tag_sticker";
    public static final String ITEM_TAG = "item_tag";
    public static final String NONE_TAG = "none_tag";
    public static final String BEAUTY_TAG = "beauty_tag";
    public static final String SKIP_RESET_TAG = "skip_reset_tag";
    public static final String FILTER_TITLE = "filter_title";
    public static final String panelId = "panel_id";
    public static final String panelType = "panel_type";
    public static final String panelSticker = "panel_sticker";
    public static final String panelBackground = "panel_background";
    public static final String beautyPanel = "beauty_panel";
    public static final String recentPanelId = "recent_panel_id";
    public static final String rewardPanelId = "reward_panel_id";
    public static final String broadcastPanelKey = "broadcast_panel_key";
    public static final String defaultEffectKey = "default_effect_key";
    public static final String defaultCategory = "default_category";
    public static final String createdSource = "created_source";

    private EffectConstants() {
    }

    public static String getPanel() {
        return BEAUTY_PANEL;
    }

    public static String getEffectPanel() {
        return EFFECT_PANEL;
    }
}
