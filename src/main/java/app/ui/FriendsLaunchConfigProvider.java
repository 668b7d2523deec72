/*
 * Zero-argument function that looks up the friends launch downgrade config from the primary
 * settings provider. The holder's default serves both as the lookup fallback and as the result
 * when the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.exp.FriendsLaunchDowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class FriendsLaunchConfigProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        Class<FriendsLaunchDowngradeConfig> cls = FriendsLaunchDowngradeConfig.class;
        FriendsLaunchDowngradeConfig defaultConfig = FriendsDowngradeHolder.defaultConfig;
        Object config = primaryProvider.getValue(cls, defaultConfig, "friends_launch_downgrade_config", true);
        return config != null ? config : defaultConfig;
    }

    public FriendsLaunchConfigProvider() {
        // The arity 0 passed to the base class matches invoke taking no arguments.
        super(0);
    }
}
