/*
 * Returns the friends-tab showsPerDay value from the big-card config that getConfig resolves on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabShowsPerDayProvider extends LambdaBase implements Function0 {
    public FriendsTabShowsPerDayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.showsPerDay;
    }
}
