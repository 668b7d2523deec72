/*
 * Supplies the IOfflineModeSwitchAbility found in the held component's scope. When enabled is true
 * and AbilityGuard reports the host as guarded, invoke returns null; in every other case it
 * performs the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.IOfflineModeSwitchAbility;

import kotlin.jvm.functions.Function0;

public final class OfflineModeSwitchProvider extends LambdaBase implements Function0 {
    public final boolean enabled;
    public final ComponentRef3 componentRef;

    public OfflineModeSwitchProvider(boolean isEnabled, ComponentRef3 component) {
        super(0);
        this.enabled = isEnabled;
        this.componentRef = component;
    }

    @Override
    public Object invoke() {
        boolean isEnabled = this.enabled;
        if (isEnabled) {
            // componentRef must be an AssemHost, or this cast throws ClassCastException.
            AssemHost assemHost = (AssemHost) this.componentRef;
            if (!(isEnabled && AbilityGuard.isGuarded(assemHost))) {
                return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.componentRef), IOfflineModeSwitchAbility.class, null);
            }
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.componentRef), IOfflineModeSwitchAbility.class, null);
    }

}
