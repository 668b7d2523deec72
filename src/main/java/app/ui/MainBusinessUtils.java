/*
 * Finds the MainBusinessAbility for a host activity and reports whether it is enabled or ready.
 * The lookup mode depends on KnitAbilityInjectStage2Holder: knit mode asks the MainActivityScope
 * host found by ScopeChecker, and the other mode queries AbilityRegistry directly. A null activity
 * or a missing ability gives false rather than an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class MainBusinessUtils {
    /**
     *
     * @param hostActivity HostActivity对象
     * @return 返回 MainBusinessAbility的业务结果。
     */

    public static final boolean isMainBusinessEnabled(HostActivity hostActivity) {
        if (hostActivity == null) {
            return false;
        }
        MainBusinessAbility ability = findMainBusinessAbility(hostActivity);
        return ability != null ? ability.isEnabled() : false;
    }

    public static final boolean isMainBusinessReady(HostActivity hostActivity) {
        if (hostActivity == null) {
            return false;
        }
        MainBusinessAbility ability = null;
        // This repeats findMainBusinessAbility's two-mode lookup inline, so the two must change
        // together to stay consistent.
        boolean knitMode = KnitAbilityInjectStage2Holder.isEnabled();
        if (knitMode) {
            AbilityHost host = ScopeChecker.getScopeHost(AbilityScope.forActivity(hostActivity, null), MainActivityScope.class);
            Object found;
            if (host != null) {
                found = host.getAbility(MainBusinessAbility.class);
            } else {
                found = null;
            }
            // The instanceof check turns null, or a result of another type, into null instead of a
            // ClassCastException.
            ability = found instanceof MainBusinessAbility ? (MainBusinessAbility) found : null;
        } else {
            ability = AbilityRegistry.getAbility(AbilityScope.forActivity(hostActivity, null), MainBusinessAbility.class, null);
        }
        return ability != null ? ability.isReady() : false;
    }

    /**
     * Unlike the two checks above, this method does not test the activity for null;
     * isMainBusinessEnabled tests it before calling.
     */
    public static MainBusinessAbility findMainBusinessAbility(HostActivity hostActivity) {
        boolean knitMode = KnitAbilityInjectStage2Holder.isEnabled();
        if (knitMode) {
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

        // The registry path casts directly, without an instanceof check.
        return (MainBusinessAbility) AbilityRegistry.getAbility(AbilityScope.forActivity(hostActivity, null), MainBusinessAbility.class, null);
    }

    public static final int DEFAULT_CODE = 0;
}
