/*
 * Supplies, on each call, the view pager ability of the golden house component's panel platform
 * ability, or null when that ability is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.component.GoldenHouseComponent;

import kotlin.jvm.functions.Function0;

public final class GoldenHousePanelAbilityGetter extends BaseLambda implements Function0 {
    public final GoldenHouseComponent component;

    public GoldenHousePanelAbilityGetter(GoldenHouseComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The lazy holder is read on every invoke, so a null ability gives null instead of an
        // exception.
        IFeedPanelPlatformAbility a = (IFeedPanelPlatformAbility) component.lazyPanelAbility.getValue();
        return a != null ? a.getViewPagerComponentAbility() : null;
    }
}
