package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies, on each call, the view pager ability of the panel platform ability held in the insert
 * cache component's view pager holder, or null when it is absent.
 */
public final class InsertCachePanelAbilityGetter extends BaseLambda implements Function0 {
    public final InsertCacheWhenPlayLagComponent component;

    public InsertCachePanelAbilityGetter(InsertCacheWhenPlayLagComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // This reads viewPagerHolder, not a lazyPanelAbility field; a null value gives null
        // instead of an exception.
        IFeedPanelPlatformAbility a = (IFeedPanelPlatformAbility) component.viewPagerHolder.getValue();
        return a != null ? a.getViewPagerComponentAbility() : null;
    }
}
