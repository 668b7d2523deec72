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

public final class OpenFriendsTabLambda extends LambdaBase implements Function0 {
    public OpenFriendsTabLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        // A null current activity also fails this instanceof check, so nothing is opened.
        if (currentActivity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) currentActivity;
            IFriendsTabRouterAbility ability = FriendsTabAbilityProvider.getRouterAbility(hostActivity);
            if (ability != null) {
                ability.openFriendsTab("", "homepage_friends");
            }
        }
        return Unit.INSTANCE;
    }
}
