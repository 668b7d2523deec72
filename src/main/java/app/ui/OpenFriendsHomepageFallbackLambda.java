/*
 * Acts as a zero-argument function that opens the friends tab with an empty first argument and the
 * source "homepage_friends". It does this only when the current activity is a host activity with a
 * registered router ability; otherwise it does nothing. It always returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabRouterAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFriendsHomepageFallbackLambda extends LambdaBase implements Function0 {
    public OpenFriendsHomepageFallbackLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The cast is only to Activity; the instanceof check below filters out null and non-host
        // activities.
        Activity activity = (Activity) ActivityTracker.getCurrentActivity();
        if (activity instanceof HostActivity) {
            IFriendsTabRouterAbility routerAbility = FriendsTabAbilityProvider.getRouterAbility((HostActivity) activity);
            if (routerAbility != null) {
                routerAbility.openFriendsTab("", "homepage_friends");
            }
        }
        return Unit.INSTANCE;
    }
}
