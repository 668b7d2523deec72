/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured
 * engagement-count banner trigger, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EngagementCountBannerAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class EngagementCountBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final EngagementCountBannerAssemTrigger trigger;

    public EngagementCountBottomBarPriorityProvider(EngagementCountBannerAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
