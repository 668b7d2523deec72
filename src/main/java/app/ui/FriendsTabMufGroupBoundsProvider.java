/*
 * Returns the mufGroupUpperBounds array of the friends-tab section from the config getConfig
 * currently resolves.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabMufGroupBoundsProvider extends LambdaBase<int[]> implements Function0<int[]> {
    public FriendsTabMufGroupBoundsProvider() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.mufGroupUpperBounds;
    }
}
