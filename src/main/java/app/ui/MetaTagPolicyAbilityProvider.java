/*
 * Looks up the IFcpPolicyAbility in the meta-tag container's ability scope each time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class MetaTagPolicyAbilityProvider extends Lambda implements Function0<IFcpPolicyAbility> {

    public final FcpMetaTagContainer container;

    public MetaTagPolicyAbilityProvider(FcpMetaTagContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final IFcpPolicyAbility invoke() {
        // The scope is resolved from the container first; the lookup passes null as its third
        // argument, and a null result stays null through the cast.
        AbilityScope<ComponentLiveData> scope = AbilityRegistry.getScope(container);
        return (IFcpPolicyAbility) AbilityRegistry.getAbility(scope, IFcpPolicyAbility.class,
                null);
    }
}
