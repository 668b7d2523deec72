/*
 * Zero-argument lambda that looks up the BottomBarPriorityAbility in the scope resolved from the
 * captured bottom-banner trigger, passing null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.liveshopping.AdAnoleSlotBottomBannerTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class AdBottomBannerAbilityProvider extends LambdaBase implements Function0 {
    public final AdAnoleSlotBottomBannerTrigger trigger;

    @Override
    public final Object invoke() {
        // The scope is resolved on each call rather than cached at construction.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public AdBottomBannerAbilityProvider(AdAnoleSlotBottomBannerTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }
}
