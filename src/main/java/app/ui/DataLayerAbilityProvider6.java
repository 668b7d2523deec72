/*
 * Lazily supplies the DataLayerAbility for a component. When invoked, it looks the ability up in
 * the component's ability scope, unless guarding is on and AbilityGuard reports the host blocked,
 * in which case it returns null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import kotlin.jvm.functions.Function0;

public final class DataLayerAbilityProvider6 extends LambdaBase implements Function0<DataLayerAbility> {
    public final boolean guarded;
    public final ComponentRef3 componentRef;

    public DataLayerAbilityProvider6(boolean z, ComponentRef3 componentRef) {
        super(0);
        this.guarded = z;
        this.componentRef = componentRef;
    }

    @Override
    public final DataLayerAbility invoke() {
        // With guarded false the blocked check is skipped; componentRef must be an AssemHost or
        // these casts throw.
        if (!this.guarded || !AbilityGuard.isBlocked((AssemHost) this.componentRef)) {
            return (DataLayerAbility) AbilityRegistry.getAbility(
                    AbilityRegistry.getScope((AssemHost) this.componentRef),
                    DataLayerAbility.class,
                    null);
        }
        return null;
    }
}
