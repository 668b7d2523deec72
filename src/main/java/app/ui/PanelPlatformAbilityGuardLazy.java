/*
 * Lazily resolves IFeedPanelPlatformAbility from the referenced component's scope. When guarded is
 * true and AbilityGuard says to skip, it returns null without a lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class PanelPlatformAbilityGuardLazy extends LambdaBase implements Function0 {
    public final boolean guarded;
    public final ComponentRef3 componentRef;

    public PanelPlatformAbilityGuardLazy(boolean guarded, ComponentRef3 componentRef) {
        super(0);
        this.guarded = guarded;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // The cast requires componentRef to be an AssemHost, or ClassCastException is thrown.
        if (guarded && AbilityGuard.shouldSkip((AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) componentRef), IFeedPanelPlatformAbility.class, null);
    }
}
