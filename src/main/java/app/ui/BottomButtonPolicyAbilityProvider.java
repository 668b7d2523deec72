/*
 * Fetches the IFcpPolicyAbility from the bottom-button container's ability scope whenever invoked,
 * without caching it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonPolicyAbilityProvider extends Lambda implements Function0<IFcpPolicyAbility> {

    public final FeedBottomButtonContainer container;

    public BottomButtonPolicyAbilityProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final IFcpPolicyAbility invoke() {
        // The scope is resolved from the container first; the lookup passes null as its third
        // argument, and a null result passes through the cast unchanged.
        AbilityScope<ComponentLiveData> scope = AbilityRegistry.getScope(container);
        return (IFcpPolicyAbility) AbilityRegistry.getAbility(scope, IFcpPolicyAbility.class,
                null);
    }
}
