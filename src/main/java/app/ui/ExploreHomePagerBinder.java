/*
 * Gives a view a touch-down listener and registers a page-change dispatcher with the host
 * activity's home view pager ability. Nothing happens when the view or activity is null or the
 * touch flag is off. The dispatcher is skipped when the ability lookup returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;

public final class ExploreHomePagerBinder {
    public static final void bindTouchAndPager(View view, HostActivity activity) {
        if (view == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        boolean enabled = ((Boolean) ExploreTouchFlagHolder.flag.getValue()).booleanValue();
        if (!enabled) {
            return;
        }

        view.setOnTouchListener(TouchDownListener.INSTANCE);
        AbilityScope scope = AbilityScope.of(activity, null);
        HomeViewPagerAbility pagerAbility = AbilityRegistry.getAbility(scope, HomeViewPagerAbility.class, null);
        if (pagerAbility != null) {
            pagerAbility.i0(new PageChangeDispatcher5(activity, 9));
        }
    }
}
