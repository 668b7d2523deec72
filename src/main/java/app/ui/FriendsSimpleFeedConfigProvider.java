/*
 * Supplier that reads the FriendsSimpleFeedConfig setting under key tt_friends_pure_feed from the
 * primary settings provider, falling back to the shared default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.exp.FriendsSimpleFeedConfig;

import kotlin.jvm.functions.Function0;

public final class FriendsSimpleFeedConfigProvider extends LambdaBase implements Function0 {
    public FriendsSimpleFeedConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        Class<FriendsSimpleFeedConfig> cls = FriendsSimpleFeedConfig.class;
        FriendsSimpleFeedConfig defaultConfig = FriendsFeedConfigs2.defaultConfig;
        Object friendsSimpleFeedConfig = primaryProvider.getSetting(cls, defaultConfig, "tt_friends_pure_feed", true);
        // A null from getSetting is replaced by defaultConfig, the same value already passed to
        // the provider as its fallback.
        return friendsSimpleFeedConfig != null ? friendsSimpleFeedConfig : defaultConfig;
    }
}
