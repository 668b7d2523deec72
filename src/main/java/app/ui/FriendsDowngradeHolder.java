/*
 * Exposes a default FriendsLaunchDowngradeConfig, a deferred config read through getConfig, and
 * two checks that each need enableDowngrade plus one specific flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.exp.FriendsLaunchDowngradeConfig;

public final class FriendsDowngradeHolder {
    public static final FriendsLaunchDowngradeConfig defaultConfig = new FriendsLaunchDowngradeConfig(
            false, true, true, true, true
    );
    public static final DeferredValue2 lazyConfig = LazyFactory2.createLazy(new FriendsLaunchConfigProvider());

    public static FriendsLaunchDowngradeConfig getConfig() {
        return (FriendsLaunchDowngradeConfig) lazyConfig.getValue();
    }

    public static boolean isObserversInitializeDowngraded() {
        // Example: enableDowngrade false makes this false whatever downgradeObserversInitialize
        // holds; getConfig is called once for each flag.
        return getConfig().enableDowngrade && getConfig().downgradeObserversInitialize;
    }

    public static boolean isMainPageFriendsDowngraded() {
        return getConfig().enableDowngrade && getConfig().downgradeMainPageFriends;
    }
}
