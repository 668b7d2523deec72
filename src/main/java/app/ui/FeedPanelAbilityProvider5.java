/*
 * Lazily resolves IFeedPanelPlatformAbility from the ability registry scope of the captured
 * component. It returns null instead when the guard flag is set and AbilityGuard reports that
 * component disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider5 extends LambdaBase implements Function0 {

    public final boolean enabled;
    public final ComponentRef3 componentRef;

    @Override
    public Object invoke() {
        // With enabled false the lookup always runs. componentRef must be an AssemHost, or either
        // cast throws ClassCastException.
        if (enabled && AbilityGuard.isDisabled((AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(
            AbilityRegistry.getScope((AssemHost) componentRef),
            IFeedPanelPlatformAbility.class,
            null);
    }

    public FeedPanelAbilityProvider5(boolean enabled, ComponentRef3 componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }
}
