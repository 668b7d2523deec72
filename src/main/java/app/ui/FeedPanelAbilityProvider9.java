/*
 * Lazily resolves the feed panel platform ability for a component. When the enabled flag is set
 * and the guard reports the component as blocked, it yields null; otherwise it looks up the
 * ability in the component's registry scope, using null as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider9 extends LambdaBase implements Function0 {
    public final ComponentRef3 componentRef;
    public final boolean enabled;

    public FeedPanelAbilityProvider9(boolean enabled, ComponentRef3 componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // Both casts require componentRef to be an AssemHost at runtime.
        if (this.enabled && AbilityGuard.isBlocked((AssemHost) this.componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.componentRef), IFeedPanelPlatformAbility.class, null);
    }
}
