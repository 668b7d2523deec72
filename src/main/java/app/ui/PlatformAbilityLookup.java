/*
 * Supplier that looks up IFeedPanelPlatformAbility in the component's ability scope. When
 * checkEnabled is true and AbilityGuard reports the component as guarded, it returns null without
 * doing the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class PlatformAbilityLookup extends Lambda implements Function0 {

    public final boolean checkEnabled;
    public final ComponentRef3 component;

    public PlatformAbilityLookup(boolean checkEnabled, ComponentRef3 component) {
        super(0);
        this.checkEnabled = checkEnabled;
        this.component = component;
    }

    @Override
    public Object invoke() {
        // The component is cast to AssemContextHolder here, so it must also implement that type.
        if (checkEnabled && AbilityGuard.isGuarded((AssemContextHolder) component)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemContextHolder) component), IFeedPanelPlatformAbility.class, null);
    }
}
