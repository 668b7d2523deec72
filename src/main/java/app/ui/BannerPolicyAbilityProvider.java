/*
 * Fetches the IFcpPolicyAbility from the bottom-banner component's ability scope each time it is
 * invoked, without caching the result.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class BannerPolicyAbilityProvider extends Lambda implements Function0<IFcpPolicyAbility> {

    public final InteractBottomBannerComponent component;

    public BannerPolicyAbilityProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final IFcpPolicyAbility invoke() {
        // The scope is resolved from the component before the class-keyed lookup; the null third
        // argument is passed as is, and a null result stays null through the cast.
        AbilityScope<ComponentLiveData> scope = AbilityRegistry.getScope(component);
        return (IFcpPolicyAbility) AbilityRegistry.getAbility(scope, IFcpPolicyAbility.class,
                null);
    }
}
