/*
 * Returns the friends-tab interval value from the big-card config that getConfig resolves on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabIntervalProvider extends LambdaBase implements Function0 {
    public FriendsTabIntervalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.interval;
    }
}
