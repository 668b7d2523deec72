/*
 * Supplies the HomeTabAbility for an AlgoRefreshAssem. With AbilityFlag off, it resolves the
 * ability from the assem's scope on every call. With the flag on, it uses double-checked locking
 * on the assem to find the MainActivityScope host, and stores the scope, host and ability in the
 * assem's fields.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import kotlin.jvm.functions.Function0;

public final class AlgoRefreshHomeTabLazy extends LambdaBase implements Function0 {
    public final AlgoRefreshAssem assem;

    public AlgoRefreshHomeTabLazy(AlgoRefreshAssem algoRefreshAssem) {
        super(0);
        this.assem = algoRefreshAssem;
    }

    // Resolves the HomeTabAbility once and caches it on the assem.
    @Override
    public final Object invoke() {
        if (!AbilityFlag.isEnabled()) {
            return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), HomeTabAbility.class, null);
        }
        AlgoRefreshAssem algoRefreshAssem = this.assem;
        HomeTabAbility homeTabAbility = algoRefreshAssem.homeTabAbility;
        // Once a non-null ability is stored, it is returned here without taking the lock.
        if (homeTabAbility != null) {
            return homeTabAbility;
        }
        synchronized (algoRefreshAssem) {
            // Read again under the lock, so a thread that waited returns what the first thread
            // stored instead of resolving it a second time.
            homeTabAbility = algoRefreshAssem.homeTabAbility;
            if (homeTabAbility == null) {
                AbilityHost abilityHost2 = algoRefreshAssem.listener;
                // A stored host is reused; only when none is stored is the scope searched.
                if (abilityHost2 == null) {
                    HostScope hostScope = algoRefreshAssem.scopeHolder;
                    if (hostScope == null) {
                        hostScope = ScopeChecker.createHostScope(algoRefreshAssem);
                        algoRefreshAssem.scopeHolder = hostScope;
                    }
                    abilityHost2 = ScopeChecker.findScopeHost(hostScope, new Class[]{MainActivityScope.class});
                    // The host is stored even when it is null, so a failed search is repeated on
                    // the next call.
                    algoRefreshAssem.listener = abilityHost2;
                    if (abilityHost2 != null) {
                        homeTabAbility = (HomeTabAbility) abilityHost2.getAbility(HomeTabAbility.class);
                    }
                } else {
                    homeTabAbility = (HomeTabAbility) abilityHost2.getAbility(HomeTabAbility.class);
                }
                // A null ability is also stored, which keeps the fast path closed so the next call
                // resolves again.
                algoRefreshAssem.homeTabAbility = homeTabAbility;
            }
        }
        return homeTabAbility;
    }
}
