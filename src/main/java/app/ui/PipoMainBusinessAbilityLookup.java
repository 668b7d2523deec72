/*
 * Finds the MainBusinessAbility for an activity, a MainActivityScope or a search-tree host,
 * returning null when none is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class PipoMainBusinessAbilityLookup {
    /**
     * Returns null when the activity's scope fails the MainActivityScope check or when the ability
     * found is not a MainBusinessAbility.
     */
    public static final MainBusinessAbility getMainBusinessAbility(HostActivity activity) {
        Object value = null;
        AbilityHost result = ScopeChecker.checkScope(AbilityScope.scopeOf(activity, null), MainActivityScope.class);
        Object ability = result != null ? result.getAbility(MainBusinessAbility.class) : null;
        return (MainBusinessAbility) (ability instanceof MainBusinessAbility ? ability : value);
    }

    @StrategyMarker
    public static final MainBusinessAbility getMainBusinessAbilityByScope(MainActivityScope scope) {
        SearchTreeEntry host = scope.host;
        return host != null ? AbilityRegistry.getAbility(host, MainBusinessAbility.class, null) : null;
    }

    @StrategyMarker
    public static final MainBusinessAbility getMainBusinessAbilityFromHost(SearchTreeEntry host) {
        return AbilityRegistry.getAbility(host, MainBusinessAbility.class, null);
    }
}
