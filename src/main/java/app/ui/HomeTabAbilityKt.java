/*
 * Finds the HomeTabAbility for the main activity through its ability host, returning null when
 * there is no host, no scope, or no object of that type.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class HomeTabAbilityKt {
    public static final HomeTabAbility getHomeTabAbility(MainActivityScope mainActivityScope) {
        AbilityHost abilityHost = mainActivityScope.abilityHost;
        if (abilityHost != null) {
            return findHomeTabAbility(abilityHost);
        }
        return null;
    }

    public static final HomeTabAbility findHomeTabAbility(AbilityHost abilityHost) {
        // With the flag enabled, the ability is read from a MainActivityScope found by
        // ScopeChecker and type-checked; otherwise AbilityResolver is asked, with null as its
        // third argument.
        if (AbilityFlag.isEnabled()) {
            AbilityScope scope = ScopeChecker.findScope(abilityHost, MainActivityScope.class);
            Object ability = scope == null ? null : scope.getAbility(HomeTabAbility.class);
            return ability instanceof HomeTabAbility ? (HomeTabAbility) ability : null;
        }
        return AbilityResolver.getAbility(abilityHost, HomeTabAbility.class, null);
    }
}
