/*
 * Supplies the config lazily when invoked. It asks the primary settings provider for the value
 * stored under a fixed key, passing the shared default config along with the request.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedConsumeMonitorConfigModel;

import kotlin.jvm.functions.Function0;

/**
 * Reads the following-feed consume monitor config from settings, falling back to the default.
 */
public final class FollowingFeedConfigProvider extends Lambda implements Function0 {
    public FollowingFeedConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsProvider settingsProvider = SettingsProvider.getPrimaryProvider();
        Class<FollowingFeedConsumeMonitorConfigModel> cls = FollowingFeedConsumeMonitorConfigModel.class;
        FollowingFeedConsumeMonitorConfigModel followingFeedConsumeMonitorConfigModel = ConsumeMonitorConfigHolder.defaultConfig;
        Object result = settingsProvider.getConfig(cls, followingFeedConsumeMonitorConfigModel, "following_feed_consume_monitor_config", true);
        // A null result from settings falls back to the same default passed above, so callers get
        // that default instead of null unless the default is null itself.
        if (result != null) {
            return result;
        }
        return followingFeedConsumeMonitorConfigModel;
    }
}
