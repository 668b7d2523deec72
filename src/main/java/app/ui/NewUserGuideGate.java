/*
 * Ability lookups for a host activity. One fetches its MainBusinessAbility in knit or registry
 * mode, and the other asks its NewUserGuideAbility whether the user is new.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.journey.NewUserGuideAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class NewUserGuideGate {

    public static boolean newUserFlagA ;
    public static boolean newUserFlagB ;

    public static MainBusinessAbility getMainBusinessAbility(HostActivity hostActivity) {
        boolean knitEnabled = KnitAbilityInjectStage2Holder.isEnabled();
        // Knit mode goes through the MainActivityScope host and returns null for a missing host or
        // a result of another type; the other mode queries AbilityRegistry directly.
        if (knitEnabled) {
            AbilityHost host = ScopeChecker.getScopeHost(AbilityScope.forActivity(hostActivity, null), MainActivityScope.class);
            Object ability = null;
            if (host != null) {
                ability = host.getAbility(MainBusinessAbility.class);
            }
            if (ability instanceof MainBusinessAbility) {
                return (MainBusinessAbility) ability;
            }
            return null;
        }

        return (MainBusinessAbility) AbilityRegistry.getAbility(AbilityScope.forActivity(hostActivity, null), MainBusinessAbility.class, null);
    }

    /**
     * Unlike getMainBusinessAbility, a null activity here throws IllegalArgumentException.
     */
    public static final boolean isNewUser(HostActivity hostActivity) {
        if (hostActivity == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // requireAbility is used instead of getAbility, so the result is used without a null
        // check.
        NewUserGuideAbility ability = (NewUserGuideAbility) AbilityRegistry.requireAbility(AbilityScope.forActivity(hostActivity, null), NewUserGuideAbility.class);
        boolean isNewUser = ability.isNewUser();
        return isNewUser;
    }


}
