/*
 * Returns the friends-tab showsPerDayPlus value from the big-card config that getConfig resolves
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabShowsPerDayPlusProvider extends LambdaBase implements Function0 {
    public FriendsTabShowsPerDayPlusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.showsPerDayPlus;
    }
}
