/*
 * Looks up, on each call, the HideComponentForQuickCommentAbility in the bottom-button container's
 * ability scope and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.unreadshare.HideComponentForQuickCommentAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class QuickCommentHideAbilityProvider extends Lambda implements Function0<HideComponentForQuickCommentAbility> {

    public final FeedBottomButtonContainer container;

    public QuickCommentHideAbilityProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final HideComponentForQuickCommentAbility invoke() {
        // The container's scope is resolved first, then the ability is fetched by class with a
        // null third argument; a null result passes through the cast unchanged.
        AbilityScope<ComponentLiveData> scope = AbilityRegistry.getScope(container);
        return (HideComponentForQuickCommentAbility) AbilityRegistry.getAbility(scope,
                HideComponentForQuickCommentAbility.class,
                null);
    }
}
