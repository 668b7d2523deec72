/*
 * Loads the feed_banner_priority_settings set once, at class initialization, using
 * BottomBannerConfig.defaultConfig as the default. priority then stays fixed for the class's
 * lifetime.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

public final class FeedBannerPriority {
    public static final Set<String> defaultPriority = BottomBannerConfig.defaultConfig;
    public static final Set<String> priority;

    static {
        Set<String> priorityArray;

        priorityArray = (Set<String>) SettingsManager.LIZLLL().LJIIIIZZ(
            "feed_banner_priority_settings",
            Set.class,
            defaultPriority
        );

        priority = priorityArray;
    }
}
