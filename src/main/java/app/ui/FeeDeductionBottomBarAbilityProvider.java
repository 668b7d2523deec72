/*
 * Zero-argument lambda returning the BottomBarPriorityAbility found in the scope of the captured
 * fee-deduction bottom-bar trigger, with null as the last lookup argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class FeeDeductionBottomBarAbilityProvider extends LambdaBase implements Function0 {
    public final AdFeeDeductionBottomBarAssemTrigger trigger;

    @Override
    public final Object invoke() {
        // The scope and ability are looked up again on every call, with no caching.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public FeeDeductionBottomBarAbilityProvider(AdFeeDeductionBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }
}
