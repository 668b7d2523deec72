/*
 * Supplies the friend feed interaction config by asking the primary settings provider for the
 * FriendSimpleFeedInteractionConfig stored under its key.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.exp.FriendSimpleFeedInteractionConfig;

import kotlin.jvm.functions.Function0;

public final class FriendFeedInteractionConfigProvider extends Lambda implements Function0 {
    public FriendFeedInteractionConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsProvider provider = SettingsProvider.getPrimaryProvider();
        // The same default object is handed to the lookup and reused as the fallback, so both
        // paths can return this one shared instance.
        FriendSimpleFeedInteractionConfig defaultConfig = FriendConfigHolder.defaultConfig;
        Object valueOrDefault = provider.getValueOrDefault(FriendSimpleFeedInteractionConfig.class, defaultConfig, "tt_friends_pure_feed_strengthen_interaction", true);
        // Falls back to the default config when the settings lookup yields nothing.
        if (valueOrDefault != null) {
            return valueOrDefault;
        }
        return defaultConfig;
    }
}
