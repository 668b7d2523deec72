/*
 * Looks up the PublishTabAbility for a main activity scope. It returns null without querying when
 * the scope has no host.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.publishtab.PublishTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class PublishTabAbilityResolver {
    public static final PublishTabAbility resolve(MainActivityScope mainActivityScope) {
        var host = mainActivityScope.host;
        // Passes null as the third argument to getAbility.
        return host != null ? MainActivityScopeKt.getAbility(host, PublishTabAbility.class, null) : null;
    }
}
