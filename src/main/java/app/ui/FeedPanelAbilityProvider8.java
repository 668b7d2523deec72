/*
 * Lazily supplies the IFeedPanelPlatformAbility for a component. When invoked, it looks the
 * ability up in the component's ability scope, unless guarding is on and AbilityGuard reports the
 * host blocked, in which case it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider8 extends LambdaBase implements Function0<IFeedPanelPlatformAbility> {
    public final boolean guarded;
    public final ComponentRef3 componentRef;

    public FeedPanelAbilityProvider8(boolean z, ComponentRef3 componentRef) {
        super(0);
        this.guarded = z;
        this.componentRef = componentRef;
    }

    @Override
    public final IFeedPanelPlatformAbility invoke() {
        // With guarded false the blocked check is skipped; componentRef must be an AssemHost or
        // both casts throw.
        if (!this.guarded || !AbilityGuard.isBlocked((AssemHost) this.componentRef)) {
            return (IFeedPanelPlatformAbility) AbilityRegistry.getAbility(
                    AbilityRegistry.getScope((AssemHost) this.componentRef),
                    IFeedPanelPlatformAbility.class,
                    null);
        }
        return null;
    }
}
