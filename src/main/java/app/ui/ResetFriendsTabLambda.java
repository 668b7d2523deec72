/*
 * Acts as a zero-argument function that resets the friends tab through the router ability of the
 * current activity. It does this only when that activity is a host activity with a registered
 * router; otherwise it does nothing. It always returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabRouterAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFriendsTabLambda extends LambdaBase implements Function0 {
    public ResetFriendsTabLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        // A null current activity also fails this instanceof check, so nothing is reset.
        if (currentActivity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) currentActivity;
            IFriendsTabRouterAbility ability = FriendsTabAbilityProvider.getRouterAbility(hostActivity);
            if (ability != null) {
                ability.resetFriendsTab();
            }
        }
        return Unit.INSTANCE;
    }
}
