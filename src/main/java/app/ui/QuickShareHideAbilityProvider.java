/*
 * Looks up, on each call, the HideComponentForQuickShareAbility in the bottom-button container's
 * ability scope and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForQuickShareAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class QuickShareHideAbilityProvider extends Lambda implements Function0<HideComponentForQuickShareAbility> {

    public final FeedBottomButtonContainer container;

    public QuickShareHideAbilityProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final HideComponentForQuickShareAbility invoke() {
        // The container's scope is resolved first, then the ability is fetched by class with a
        // null third argument; a null result passes through the cast unchanged.
        AbilityScope<ComponentLiveData> scope = AbilityRegistry.getScope(container);
        return (HideComponentForQuickShareAbility) AbilityRegistry.getAbility(scope,
                HideComponentForQuickShareAbility.class,
                null);
    }
}
