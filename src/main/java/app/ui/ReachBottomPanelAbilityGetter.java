package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies, on each call, the view pager ability of the panel platform ability held in the
 * reach-bottom component's lazyBootCache, or null when it is absent.
 */
public final class ReachBottomPanelAbilityGetter extends BaseLambda implements Function0 {
    public final ReachBottomCacheComponent component;

    public ReachBottomPanelAbilityGetter(ReachBottomCacheComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The holder is read on every invoke, so a null ability gives null instead of an
        // exception.
        IFeedPanelPlatformAbility a = (IFeedPanelPlatformAbility) component.lazyBootCache.getValue();
        return a != null ? a.getViewPagerComponentAbility() : null;
    }
}
