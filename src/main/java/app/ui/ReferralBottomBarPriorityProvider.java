/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured referral
 * trigger, so callers can defer the lookup until they need it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReferralBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ReferralBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final ReferralBottomBarAssemTrigger trigger;

    public ReferralBottomBarPriorityProvider(ReferralBottomBarAssemTrigger referralBottomBarAssemTrigger) {
        super(0);
        this.trigger = referralBottomBarAssemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
