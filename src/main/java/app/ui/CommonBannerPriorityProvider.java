/*
 * Zero-argument supplier that, each time it is invoked, resolves the owner of the wrapped
 * FeedCommonBannerTrigger and returns the BottomBarPriorityAbility that AbilityFinder finds for
 * it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class CommonBannerPriorityProvider extends BaseLambda implements Function0<BottomBarPriorityAbility> {
    public final FeedCommonBannerTrigger trigger;

    public CommonBannerPriorityProvider(FeedCommonBannerTrigger feedCommonBannerTrigger) {
        // The 0 matches the arity of Function0.
        super(0);
        this.trigger = feedCommonBannerTrigger;
    }

    @Override
    public final BottomBarPriorityAbility invoke() {
        return (BottomBarPriorityAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
