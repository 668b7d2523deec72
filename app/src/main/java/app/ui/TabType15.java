package app.ui;

import java.util.Locale;

/**
 * The tabs of the home page, top and bottom. Each tab's key is its name in lower case; the keys are
 * only compared with the tab configuration's keys and passed on to tracking.
 */
public enum TabType15 {
    HOME,
    HOT,
    FOLLOWING,
    FRIENDS,
    TOP_LIVE,
    LIVE,
    NEARBY,
    POPULAR,
    EXPLORE,
    DISCOVER,
    SEARCH,
    SEARCH_BAR,
    MALL,
    SHOP_CART,
    STEM,
    SERIES,
    STORY,
    STORY_CAMERA,
    SHOOT,
    INBOX,
    ACTIVITY,
    COIN;

    private final String key = name().toLowerCase(Locale.ROOT);

    public final String getKey() {
        return key;
    }
}
