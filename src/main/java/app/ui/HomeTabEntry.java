/*
 * Reacts to the home tab's lifecycle callbacks. Entering and refreshing look up the home activity
 * on the activity stack, then go from its MainActivityScope to HomeTabAbility. Each link in that
 * chain may be null, and any null ends the work quietly. Finishing and exiting the tab only
 * forward to the shared CoinServiceDelegate instance.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class HomeTabEntry extends HomeTabEntryBase {

    /**
     * Returns the first {@link ActivityMarker} activity met on the stack if it is a
     * {@link HostActivity}, otherwise null.
     */
    public static HostActivity findHomeActivity() {
        Activity[] activityStack = ActivityStack.getActivityStack();
        // Walks the stack array in the order the iterator yields. An empty stack skips the loop
        // and returns null.
        ArrayItemIterator iterator = new ArrayItemIterator<>(activityStack);
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (!(activity instanceof ActivityMarker)) {
                continue;
            }
            if (activity instanceof HostActivity) {
                return (HostActivity) activity;
            }
            // The search stops at the first ActivityMarker even when it is not a HostActivity. A
            // HostActivity lying past it is therefore never returned.
            break;
        }
        return null;
    }

    /**
     * Sends the coin touch-point update event to the home tab ability when one can be found. With
     * no home activity, scope or ability, nothing happens.
     */
    @Override
    public final void onTabEnter() {
        HostActivity homeActivity = findHomeActivity();
        if (homeActivity != null) {
            MainActivityScope scope = MainActivityScopes.fromActivity(homeActivity);
            if (scope != null) {
                HomeTabAbility ability = HomeTabAbilityKt.getHomeTabAbility(scope);
                if (ability != null) {
                    // Any Throwable from the event dispatch is swallowed, so entering the tab
                    // never fails because of it.
                    try {
                        ability.onTabEvent(TabEvent5.COIN_TOUCH_POINT_UPDATE);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Finishing the tab ends the coin flow through the singleton delegate. Exiting the tab calls
     * reset instead.
     */
    @Override
    public final void onTabFinish() {
        CoinServiceDelegate.INSTANCE.finishCoin();
    }

    /**
     * Uses the same lookup chain as onTabEnter but with early returns. It asks the ability for the
     * tab's view model, bound to the home activity, and refreshes it. The refresh is skipped if
     * the view model is null.
     */
    @Override
    public final void onTabRefresh() {
        HostActivity homeActivity = findHomeActivity();
        if (homeActivity == null) {
            return;
        }
        MainActivityScope scope = MainActivityScopes.fromActivity(homeActivity);
        if (scope == null) {
            return;
        }
        HomeTabAbility ability = HomeTabAbilityKt.getHomeTabAbility(scope);
        if (ability == null) {
            return;
        }
        FriendsTabViewModel viewModel = ability.getTabViewModel(homeActivity);
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public final void onTabExit() {
        CoinServiceDelegate.INSTANCE.resetCoin();
    }

}
