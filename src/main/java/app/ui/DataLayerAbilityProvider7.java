/*
 * Supplies the DataLayerAbility found in the component's ability scope, or null when gating is on
 * and AbilityGuard blocks the component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import kotlin.jvm.functions.Function0;

public final class DataLayerAbilityProvider7 extends LambdaBase implements Function0 {
    public final boolean gated;
    public final ComponentRef3 componentRef;

    public DataLayerAbilityProvider7(boolean gated, ComponentRef3 componentRef) {
        super(0);
        this.gated = gated;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // componentRef must be an AssemHost for both casts; AbilityGuard is consulted only when
        // gated is true.
        if (gated && AbilityGuard.isBlocked((AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) componentRef), DataLayerAbility.class, null);
    }
}
