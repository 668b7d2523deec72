/*
 * Lazily resolves the DataLayerAbility from the ability registry scope of the captured component.
 * It returns null instead when the guard flag is set and AbilityGuard reports that component
 * disabled.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import kotlin.jvm.functions.Function0;

public final class DataLayerAbilityProvider5 extends LambdaBase implements Function0 {

    public final boolean enabled;
    public final ComponentRef3 componentRef;

    @Override
    public Object invoke() {
        // The guard is consulted only when enabled is true. componentRef must be an AssemHost, or
        // either cast throws ClassCastException.
        if (enabled && AbilityGuard.isDisabled((AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(
            AbilityRegistry.getScope((AssemHost) componentRef),
            DataLayerAbility.class,
            null);
    }

    public DataLayerAbilityProvider5(boolean enabled, ComponentRef3 componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }
}
