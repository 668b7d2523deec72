/*
 * Finds the HomePageViewPagerAbility for a host activity or a MainActivityScope. When the
 * KnitAbilityInjectStage2Holder switch is on, the lookup goes through the MainActivityScope found
 * from the activity's ability host; otherwise it goes through AbilityResolver directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class HomePageAbilityResolver {
    public static final HomePageViewPagerAbility resolveHomePageAbility(HostActivity c) {
        HomePageViewPagerAbility ability = null;
        if (c == null) {
            return null;
        }
        // In the scoped path, a missing scope or an ability of the wrong type yields null instead
        // of falling back to resolveFromActivity.
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            AbilityScope scope = ScopeChecker.findAbilityHost(FragmentAbilityHost.fromActivity(c, null), MainActivityScope.class);
            Object obj = scope != null ? scope.getAbility(HomePageViewPagerAbility.class) : null;
            if (obj instanceof HomePageViewPagerAbility) {
                ability = (HomePageViewPagerAbility) obj;
            }
            return ability;
        }
        return resolveFromActivity(c);
    }

    public static final HomePageViewPagerAbility resolveFromActivity(HostActivity c) {
        return AbilityResolver.getAbility(FragmentAbilityHost.fromActivity(c, null), HomePageViewPagerAbility.class, null);
    }

    /**
     * Returns null when the scope has no host; otherwise it resolves against that host.
     */
    public static final HomePageViewPagerAbility resolveFromScope(MainActivityScope scope) {
        AbilityHost host = scope.host;
        if (host != null) {
            return AbilityResolver.getAbility(host, HomePageViewPagerAbility.class, null);
        }
        return null;
    }
}
