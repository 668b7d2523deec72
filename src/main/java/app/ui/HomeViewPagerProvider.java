/*
 * A zero-arity lambda that resolves the HomeViewPagerAbility for a feed assem. When
 * KnitAbilityInjectStage2Holder is enabled, it looks the ability up in the MainActivityScope
 * ability store. In that mode it also caches the owner, the store and the ability on the assem.
 * Otherwise it queries AbilityRegistry on every call, with no caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import kotlin.jvm.functions.Function0;

public final class HomeViewPagerProvider extends LambdaBase implements Function0 {
    public final MFFeedAssem assem;

    public HomeViewPagerProvider(MFFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        boolean enabled = KnitAbilityInjectStage2Holder.isEnabled();
        HomeViewPagerAbility ability = null;
        if (enabled) {
            // Resolve the ability once under the assem's lock and cache it on the assem.
            MFFeedAssem feedAssem = assem;
            // Double-checked lookup. The unlocked read skips the lock once a value is cached, and
            // the re-read under the lock stops two threads from resolving at the same time.
            HomeViewPagerAbility cached = feedAssem.homeViewPagerAbility;
            if (cached == null) {
                synchronized (feedAssem) {
                    cached = feedAssem.homeViewPagerAbility;
                    if (cached == null) {
                        AbilityStore store = feedAssem.abilityStore;
                        if (store == null) {
                            AbilityOwner owner = feedAssem.abilityOwner;
                            if (owner == null) {
                                owner = AbilityScopes.ownerOf(feedAssem);
                                feedAssem.abilityOwner = owner;
                            }
                            store = AbilityScopes.findStore(owner, new Class[]{MainActivityScope.class});
                            feedAssem.abilityStore = store;
                            // A null ability is stored as well, but null counts as not cached, so
                            // later calls lock and resolve again.
                            if (store != null) {
                                ability = (HomeViewPagerAbility) store.getAbility(HomeViewPagerAbility.class);
                            }
                        } else {
                            ability = (HomeViewPagerAbility) store.getAbility(HomeViewPagerAbility.class);
                        }
                        // When no store is found, the null store is saved. The next call then
                        // reuses the cached owner but repeats the store search.
                        feedAssem.homeViewPagerAbility = ability;
                        return ability;
                    }
                }
            }
            return cached;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), HomeViewPagerAbility.class, null);
    }
}
