/*
 * Resolves the feed panel platform ability in the scope of the commerce interaction component and
 * returns that ability's view pager component ability. A fresh lookup runs on each invoke. When no
 * panel ability is registered, the result is null rather than an exception, so callers must handle
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class CommercePanelProvider extends LambdaBase implements Function0 {
    public final CommerceInteractionComponent component;

    @Override
    public Object invoke() {
        Object ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), IFeedPanelPlatformAbility.class, null);
        if (ability != null) {
            return ((IFeedPanelPlatformAbility)ability).getViewPagerComponentAbility();
        }
        return null;
    }

    public CommercePanelProvider(CommerceInteractionComponent commerceInteractionComponent) {
        super(0);
        this.component = commerceInteractionComponent;
    }
}
