/*
 * A zero-argument function that, when invoked, looks up the feed panel platform ability in the
 * ability scope of the component it holds. It returns that ability's view pager component ability,
 * or null when no platform ability is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.preformance.LivePreviewPerformanceComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

/**
 * 滑页能力获取入口
 */

public final class FeedPanelAbilityProvider3 extends LambdaBase implements Function0 {
    public final LivePreviewPerformanceComponent component;

    public FeedPanelAbilityProvider3(LivePreviewPerformanceComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        LivePreviewPerformanceComponent comp = this.component;
        // The scope comes from the component captured at construction, so the lookup result
        // depends on which component instance this function was created with.
        IFeedPanelPlatformAbility platformAbility = (IFeedPanelPlatformAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(comp), IFeedPanelPlatformAbility.class, (Object) null);

        if (platformAbility != null) {
            return platformAbility.getViewPagerComponentAbility();
        }

        return null;
    }
}
