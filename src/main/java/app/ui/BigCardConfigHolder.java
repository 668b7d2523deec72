/*
 * Supplies the recommended-user big-card config through two chained lazy values:
 * settingsConfigLazy fetches it from settings, and configLazy uses that result or falls back to
 * the built-in CONFIG when it is null. getConfig reads configLazy, and the three predicates each
 * test a field of the config it returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.feed.FYPConfig;
import com.ss.android.ugc.aweme.relation.feed.FriendsTabConfig;
import com.ss.android.ugc.aweme.relation.feed.RecUserBigCardConfig;
import com.ss.android.ugc.aweme.relation.feed.StackCardConfig;

/**
 * Centralized holder for RecUserBigCardConfig.
 */
public final class BigCardConfigHolder {

    public static final DeferredValue2 settingsConfigLazy =
            LazyFactory2.create(new BigCardConfigFetcher());

    public static final DeferredValue2 configLazy =
            LazyFactory2.create(new BigCardConfigProvider());

    /**
     * Built-in defaults, used both as the settings default and as the fallback when the settings
     * value is null.
     */
    public static final RecUserBigCardConfig CONFIG = new RecUserBigCardConfig(
            10, 20, 20L, 60L, 0L, 3, 20, 10, true, true,
            new FYPConfig(1, 1, 1, 1, 3, 1,
                    new int[]{1, 1, 3},
                    new int[]{5, 60, 10000},
                    2, 2, 6),
            new FriendsTabConfig(1, 1, 1, 1, 4, 1,
                    new int[]{1, 1, 4},
                    new int[]{5, 60, 10000},
                    5, 3),
            0, new StackCardConfig(0, 30L, true), false);

    public static RecUserBigCardConfig getConfig() {
        return (RecUserBigCardConfig) configLazy.getValue();
    }

    public static boolean isTargetGroup() {
        RecUserBigCardConfig config = getConfig();
        // Only group 11 counts as the target group.
        return config.group == 11;
    }

    public static boolean hasStackCardUi() {
        RecUserBigCardConfig config = getConfig();
        // Any non-zero stack-card uiStyle counts as having the stack UI.
        return config.stackCard.uiStyle != 0;
    }

    public static boolean isGroupAboveSix() {
        RecUserBigCardConfig config = getConfig();
        // A group of 11 makes both this method and isTargetGroup return true.
        return config.group > 6;
    }
}
