/*
 * Lazily looks up the friends-cell detail navigation ability in the scope of the presenter's
 * description assem, passing null as the last lookup argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility;

import kotlin.jvm.functions.Function0;

public final class FriendsNavigateAbilityProvider extends LambdaBase implements Function0 {
    public final VideoDescPresenter descDelegate;

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(descDelegate.descAssem),
                FriendsV3CellDetailNavigateAbility.class, null);
    }

    public FriendsNavigateAbilityProvider(VideoDescPresenter presenter) {
        super(0);
        descDelegate = presenter;
    }
}
