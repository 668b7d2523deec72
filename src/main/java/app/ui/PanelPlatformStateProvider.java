/*
 * Resolves the feed panel platform ability in the scope of the commerce interaction component and
 * returns that ability's player component ability. A new lookup runs on every invoke. When no
 * panel ability is registered, the result is null rather than an exception, so callers must check
 * for null.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class PanelPlatformStateProvider extends LambdaBase implements Function0 {
    public final CommerceInteractionComponent component;

    @Override
    public Object invoke() {
        Object ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), IFeedPanelPlatformAbility.class, null);
        if (ability != null) {
            return ((IFeedPanelPlatformAbility)ability).getPlayerComponentAbility();
        }
        return null;
    }

    public PanelPlatformStateProvider(CommerceInteractionComponent commerceInteractionComponent) {
        super(0);
        this.component = commerceInteractionComponent;
    }
}
