/*
 * Looks up the MainActivityScope for the assem and returns its HomeTabAbility, or null when no
 * scope is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assems.LiveMainFragmentAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import kotlin.jvm.functions.Function0;

public final class MainActivityScopeProvider extends LambdaBase implements Function0 {
    public final LiveMainFragmentAssem assem;

    public MainActivityScopeProvider(LiveMainFragmentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        MainActivityScope scope = MainActivityScopes.findScope(assem);
        // A missing scope yields null rather than an exception, so callers must handle an absent
        // ability.
        if (scope != null) {
            return HomeTabAbilityKt.getHomeTabAbility(scope);
        }
        return null;
    }
}
