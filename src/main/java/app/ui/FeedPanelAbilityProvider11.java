/*
 * Supplies the feed panel platform ability from the host's scope when invoked. It returns null
 * instead when the enabled flag is set and AbilityGuard blocks the host.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider11 extends BaseLambda implements Function0 {

    public final boolean enabled;
    public final ComponentRef componentRef;

    public FeedPanelAbilityProvider11(boolean enabled, ComponentRef componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // With enabled false, the guard is not consulted at all; componentRef must be an AssemHost
        // or the cast fails.
        if (this.enabled && AbilityGuard.isBlocked((AssemHost) this.componentRef)) {
            return null;
        }

        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.componentRef), IFeedPanelPlatformAbility.class, null);
    }
}
