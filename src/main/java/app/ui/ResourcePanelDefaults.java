/*
 * Builds, once when the class loads, the default style objects that ResourcePanelConfigBuilder
 * starts from. A few fields are adjusted after construction: the badge gets a 20 by 20 size at the
 * bottom right, the thumb gets spacing 5, and filter items are 53 by 53.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResourcePanelDefaults {
    public static final BadgeStyle DEFAULT_BADGE_STYLE;
    public static final DownloadingIconConfig DEFAULT_DOWNLOADING_ICON;
    public static final CustomItemConfig DEFAULT_CUSTOM_ITEM;
    public static final EmptyStateConfig DEFAULT_EMPTY_STATE;
    public static final FilterStyle DEFAULT_FILTER_STYLE;
    public static final ListLayoutConfig DEFAULT_LIST_LAYOUT;
    public static final ThumbStyle DEFAULT_THUMB_STYLE;
    public static final String LOTTIE_LOADING_PATH;

    static {
        BadgeStyle badgeStyle = new BadgeStyle(0x7F);
        badgeStyle.width = 20;
        badgeStyle.height = 20;
        badgeStyle.iconResId = R.drawable.bpb;
        badgeStyle.position = BadgePosition.RIGHT_BOTTOM;
        badgeStyle.offset = 0;
        DEFAULT_BADGE_STYLE = badgeStyle;
        DEFAULT_DOWNLOADING_ICON = new DownloadingIconConfig(0);
        ThumbStyle thumbStyle = new ThumbStyle(0, 0, 0, null, 0, 0, 0.0f, null, 0xFFF);
        thumbStyle.spacing = 5;
        DEFAULT_THUMB_STYLE = thumbStyle;
        DEFAULT_LIST_LAYOUT = new ListLayoutConfig(false, 0, 0, null, 0, 0, 0, 0.0f, null, null, null, 0x3FFF);
        FilterStyle filterStyle = new FilterStyle(false, 0, 0, 0, 0, 0,
                0xFF);
        filterStyle.itemWidth = 53;
        filterStyle.itemHeight = 53;
        DEFAULT_FILTER_STYLE = filterStyle;
        DEFAULT_EMPTY_STATE = new EmptyStateConfig(false, 0, false, null, null, 0, 0x7F);
        DEFAULT_CUSTOM_ITEM = new CustomItemConfig(0);
        LOTTIE_LOADING_PATH = "lottie_double_points_loading.json";
    }
}
