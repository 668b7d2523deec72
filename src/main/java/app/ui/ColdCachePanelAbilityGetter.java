/*
 * Supplies, on each call, the view pager ability of the cold cache component's panel platform
 * ability, or null when that ability is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent;

import kotlin.jvm.functions.Function0;

public final class ColdCachePanelAbilityGetter extends BaseLambda implements Function0 {
    public final ColdCacheRevertInsertComponent component;

    public ColdCachePanelAbilityGetter(ColdCacheRevertInsertComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The lazy holder is read on every invoke, so a null ability yields null instead of an
        // exception.
        IFeedPanelPlatformAbility a = (IFeedPanelPlatformAbility) component.lazyPanelAbility.getValue();
        return a != null ? a.getViewPagerComponentAbility() : null;
    }
}
