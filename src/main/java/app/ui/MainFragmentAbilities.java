/*
 * Static lookups of main-fragment abilities for a given fragment. The feed and home-view-pager
 * lookups each have two paths chosen by a feature flag. With the flag on, they match the
 * fragment's ability scope against a scope class and ask that host, giving null on no match or a
 * result of the wrong type. With the flag off, and always for the pub, shop and toolbar lookups,
 * they ask the ability registry, but only for a FeedFragmentHost that still has a fragment
 * manager. Every lookup can return null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFFeedAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFPubAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFShopAbility;
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.scope.MainFragmentScope;

public final class MainFragmentAbilities {
    public static final IMFFeedAbility getFeedAbility(Fragment fragment) {
        Object ability;
        if (AbilityFlag.isEnabled()) {
            // Feed abilities are matched against MainFragmentScope, whereas the view pager lookup
            // below uses MainActivityScope.
            AbilityHost matchScope = ScopeChecker.matchScope(AbilityScope.forFragment(fragment, null), MainFragmentScope.class);
            if (matchScope != null) {
                ability = matchScope.getAbility(IMFFeedAbility.class);
            } else {
                ability = null;
            }
            // The instanceof check turns a wrong-typed ability into null instead of a
            // ClassCastException at the cast.
            if (!(ability instanceof IMFFeedAbility)) {
                ability = null;
            }
            return (IMFFeedAbility) ability;
        }
        Object obj = null;
        // A fragment that isn't a FeedFragmentHost, or has no fragment manager (for example once
        // detached), yields null without touching the registry.
        if ((fragment instanceof FeedFragmentHost) && fragment.getFragmentManager() != null) {
            obj = (IMFFeedAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IMFFeedAbility.class, null);
        }
        return (IMFFeedAbility) obj;
    }

    public static final HomeViewPagerAbility getHomeViewPagerAbility(Fragment fragment) {
        Object ability;
        // Uses a different flag from the feed lookup, so the two lookups can take different paths
        // at the same time.
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            AbilityHost matchScope = ScopeChecker.matchScope(AbilityScope.forFragment(fragment, null), MainActivityScope.class);
            if (matchScope != null) {
                ability = matchScope.getAbility(HomeViewPagerAbility.class);
            } else {
                ability = null;
            }
            if (!(ability instanceof HomeViewPagerAbility)) {
                ability = null;
            }
            return (HomeViewPagerAbility) ability;
        }
        Object obj = null;
        if ((fragment instanceof FeedFragmentHost) && fragment.getFragmentManager() != null) {
            obj = (HomeViewPagerAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), HomeViewPagerAbility.class, null);
        }
        return (HomeViewPagerAbility) obj;
    }

    public static final IMFPubAbility getPubAbility(Fragment fragment) {
        // Same guard as the registry fallbacks above; this lookup has no scope-based path.
        if ((fragment instanceof FeedFragmentHost) && fragment.getFragmentManager() != null) {
            return (IMFPubAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IMFPubAbility.class, null);
        }
        return null;
    }

    public static final IMFShopAbility getShopAbility(Fragment fragment) {
        if ((fragment instanceof FeedFragmentHost) && fragment.getFragmentManager() != null) {
            return (IMFShopAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IMFShopAbility.class, null);
        }
        return null;
    }

    public static final IMFToolBarAbility getToolBarAbility(Fragment fragment) {
        if ((fragment instanceof FeedFragmentHost) && fragment.getFragmentManager() != null) {
            return (IMFToolBarAbility) AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IMFToolBarAbility.class, null);
        }
        return null;
    }
}
