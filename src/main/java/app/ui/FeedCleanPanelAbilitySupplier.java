/*
 * Zero-argument function that looks up IFeedPanelPlatformAbility in the feed clean component's
 * scope and returns its view pager component ability, or null when no platform ability is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.clean.FeedCleanComponent;

import kotlin.jvm.functions.Function0;

public final class FeedCleanPanelAbilitySupplier extends LambdaBase implements Function0<Object> {
    public final FeedCleanComponent this$0;

    public FeedCleanPanelAbilitySupplier(FeedCleanComponent feedCleanComponent) {
        super(0);
        this.this$0 = feedCleanComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup runs on every invoke with null as the last argument; nothing is kept between
        // calls.
        IFeedPanelPlatformAbility feedPanelPlatformAbility = (IFeedPanelPlatformAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), IFeedPanelPlatformAbility.class, null);
        if (feedPanelPlatformAbility != null) {
            return feedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
