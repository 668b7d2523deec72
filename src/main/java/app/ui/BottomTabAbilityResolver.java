/*
 * Returns null when the scope has no host; otherwise looks up a BottomTabAbility on that host
 * through AbilityFinder, passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.activity.BottomTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class BottomTabAbilityResolver {
    public static final BottomTabAbility getBottomTabAbility(MainActivityScope scope) {
        AbilityHost host = scope.host;
        return host != null ? AbilityFinder.find(host, BottomTabAbility.class, null) : null;
    }
}
