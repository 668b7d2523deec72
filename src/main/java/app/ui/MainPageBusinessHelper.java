/*
 * Sets the main page flag on the MainPageBusinessAbility that is reachable from a host activity.
 * KnitAbilityInjectStage2Holder decides which lookup path is used. If no ability is found, the
 * call does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class MainPageBusinessHelper {
    public static final void bindMainPageFlag(HostActivity hostActivity, boolean z) {
        // The parameter is already typed HostActivity, so this check only turns away null.
        if (!(hostActivity instanceof HostActivity)) {
            return;
        }
        MainPageBusinessAbility obj2;
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            // Walks up to the MainActivityScope host, and the result is kept only if the returned
            // object really is a MainPageBusinessAbility.
            AbilityHost findScope = ScopeChecker.findScope(FragmentAbilityHost.from(hostActivity, null), MainActivityScope.class);
            Object ability = findScope != null ? findScope.getAbility(MainPageBusinessAbility.class) : null;
            obj2 = (MainPageBusinessAbility) (ability instanceof MainPageBusinessAbility ? ability : null);
        } else {
            obj2 = AbilityResolver.getAbility(FragmentAbilityHost.from(hostActivity, null), MainPageBusinessAbility.class, null);
        }
        if (obj2 != null) {
            obj2.setMainPageFlag(z);
        }
    }
}
