/*
 * Supplies the MainPageBusinessAbility for the captured EdgeSpeedupAssem. When the inject-stage
 * flag is on, the ability, its host and the root scope are cached in fields on the assem itself
 * and filled lazily under the assem's lock. When the flag is off, each call does a plain resolver
 * lookup with no caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import kotlin.jvm.functions.Function0;

public final class MainPageAbilityProvider extends LambdaBase implements Function0 {
    public MainPageAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assem = assem;
    }

    public final EdgeSpeedupAssem assem;

    @Override
    public final Object invoke() {
        // The flag is read on every call, so switching it changes the path taken from the next
        // invocation on.
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            EdgeSpeedupAssem assem = this.assem;
            AbilityScope scope;
            MainPageBusinessAbility ability = assem.mainPageAbility;
            if (ability == null) {
                // Checked again under the assem lock so two threads racing past the first null
                // check do only one lookup.
                synchronized (assem) {
                    ability = assem.mainPageAbility;
                    if (ability == null) {
                        AbilityHost host = assem.mainPageHost;
                        if (host == null) {
                            // Root scope is cached first, then the host found from it, then the
                            // ability, so a later call can resume from whichever level is already
                            // filled.
                            scope = assem.mainPageRootHost;
                            if (scope == null) {
                                scope = ScopeChecker.scopeOf(assem);
                                assem.mainPageRootHost = scope;
                            }
                            // If no MainActivityScope host is found, null is cached as the host
                            // and the ability also stays null, so the next call retries the host
                            // search from the cached root scope.
                            host = ScopeChecker.findHost(scope, new Class[]{MainActivityScope.class});
                            assem.mainPageHost = host;
                            ability = host != null ? (MainPageBusinessAbility) host.getAbility(MainPageBusinessAbility.class) : null;
                        } else {
                            ability = (MainPageBusinessAbility) host.getAbility(MainPageBusinessAbility.class);
                        }
                        // Stored even when null; only a non-null ability stops later calls from
                        // taking the lock.
                        assem.mainPageAbility = ability;
                    }
                }
            }
            return ability;
        } else {
            return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), MainPageBusinessAbility.class, null);
        }
    }
}
