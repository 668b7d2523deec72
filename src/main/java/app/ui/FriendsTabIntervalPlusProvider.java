/*
 * Returns the friends-tab intervalPlus value from the big-card config that getConfig resolves on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabIntervalPlusProvider extends LambdaBase implements Function0 {
    public FriendsTabIntervalPlusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.intervalPlus;
    }
}
