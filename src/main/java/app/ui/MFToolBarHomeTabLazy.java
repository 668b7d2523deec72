/*
 * Provides the HomeTabAbility for an MFToolBarAssem. When AbilityFlag is disabled, it asks
 * AbilityResolver on each call. When the flag is enabled, it locks the assem and finds the
 * MainActivityScope host through a host scope created on first use. It keeps the scope, host and
 * ability on the assem so later calls skip the search.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFToolBarAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import kotlin.jvm.functions.Function0;

public final class MFToolBarHomeTabLazy extends LambdaBase implements Function0 {
    public final MFToolBarAssem assem;

    public MFToolBarHomeTabLazy(MFToolBarAssem mFToolBarAssem) {
        super(0);
        this.assem = mFToolBarAssem;
    }

    // Resolves the HomeTabAbility once and caches it on the assem.
    @Override
    public final Object invoke() {
        if (!AbilityFlag.isEnabled()) {
            return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), HomeTabAbility.class, null);
        }
        MFToolBarAssem mFToolBarAssem = this.assem;
        HomeTabAbility homeTabAbility = mFToolBarAssem.homeTabAbility;
        // A cached non-null value is returned without taking the lock.
        if (homeTabAbility != null) {
            return homeTabAbility;
        }
        synchronized (mFToolBarAssem) {
            // Checked again inside the lock, because another thread may have resolved the ability
            // in the meantime.
            homeTabAbility = mFToolBarAssem.homeTabAbility;
            if (homeTabAbility == null) {
                AbilityHost abilityHost2 = mFToolBarAssem.hostAbility;
                if (abilityHost2 == null) {
                    HostScope hostScope = mFToolBarAssem.scopeHolder;
                    if (hostScope == null) {
                        hostScope = ScopeChecker.createHostScope(mFToolBarAssem);
                        // The host scope is built once and reused by later searches.
                        mFToolBarAssem.scopeHolder = hostScope;
                    }
                    abilityHost2 = ScopeChecker.findScopeHost(hostScope, new Class[]{MainActivityScope.class});
                    // A null host is kept as null, so the next call searches again.
                    mFToolBarAssem.hostAbility = abilityHost2;
                    if (abilityHost2 != null) {
                        homeTabAbility = (HomeTabAbility) abilityHost2.getAbility(HomeTabAbility.class);
                    }
                } else {
                    homeTabAbility = (HomeTabAbility) abilityHost2.getAbility(HomeTabAbility.class);
                }
                // Caching null leaves the fast-path check failing, so resolution is retried on
                // later calls.
                mFToolBarAssem.homeTabAbility = homeTabAbility;
            }
        }
        return homeTabAbility;
    }
}
