/*
 * Returns the friends-tab showsPerDayLite value from the big-card config that getConfig resolves
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabShowsPerDayLiteProvider extends LambdaBase implements Function0 {
    public FriendsTabShowsPerDayLiteProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.showsPerDayLite;
    }
}
