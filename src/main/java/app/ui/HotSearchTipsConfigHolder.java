package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbubble.config.HomepageHotSearchTipsConfig;

/**
 * Lazily loads the homepage hot-search-tips config and tells whether bubbles are enabled.
 */
public final class HotSearchTipsConfigHolder {

    /**
     * Default instance handed to the loader as the fallback for the settings lookup.
     */
    public static final HomepageHotSearchTipsConfig config = new HomepageHotSearchTipsConfig();

    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new HotSearchTipsConfigLoader());

    public static HomepageHotSearchTipsConfig getConfig() {
        // Whatever the lazy holder yields is cast to the config type, so the loader must return
        // that type.
        return (HomepageHotSearchTipsConfig) configLazy.getValue();
    }

    /**
     * True when the config's {@code bubbleDisplayLogic} is non-zero and
     * {@link SearchEntryToggle#isSearchOff()} holds.
     */
    public static boolean isBubbleEnabled() {
        return getConfig().bubbleDisplayLogic != 0 && SearchEntryToggle.isSearchOff();
    }
}
