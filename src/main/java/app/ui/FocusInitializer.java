/*
 * Resolves the feed panel platform ability for a component when invoked. If the enabled flag is
 * set and the guard reports the host as blocked, it returns null; otherwise it asks the registry
 * for the ability in the host's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FocusInitializer extends LambdaBase implements Function0 {

    public final boolean enabled;
    public final ComponentRef3 componentRef;

    public FocusInitializer(boolean enabled, ComponentRef3 componentRef) {
        super(0);
        this.enabled = enabled;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // componentRef must also be an AssemHost, because both branches cast it to that type.
        if (enabled && AbilityGuard.isBlocked((app.ui.AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) componentRef), IFeedPanelPlatformAbility.class, null);
    }
}
