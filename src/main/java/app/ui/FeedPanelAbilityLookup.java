/*
 * Looks up the IFeedPanelPlatformAbility in the ability scope of the captured component each time
 * it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityLookup extends LambdaBase implements Function0 {
    public final boolean enabled;
    public final ComponentRef3 componentRef;

    public FeedPanelAbilityLookup(boolean enabled, ComponentRef3 componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }


    @Override
    public Object invoke() {
        // When enabled is true and AbilityGuard reports the host unavailable, null is returned
        // without a lookup; when enabled is false the guard is skipped. componentRef must also be
        // an AssemHost, or these casts fail.
        if (this.enabled && AbilityGuard.isUnavailable((AssemHost) this.componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.componentRef), IFeedPanelPlatformAbility.class, null);
    }
}
