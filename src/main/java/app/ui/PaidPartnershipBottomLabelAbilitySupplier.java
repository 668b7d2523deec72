/*
 * Supplies the InteractAreaCommonAbility registered in the scope of the captured paid-partnership
 * bottom-label assem, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PaidPartnershipBottomLabelTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class PaidPartnershipBottomLabelAbilitySupplier extends LambdaBase implements Function0 {
    public final PaidPartnershipBottomLabelTriggerAssem assem;

    public PaidPartnershipBottomLabelAbilitySupplier(PaidPartnershipBottomLabelTriggerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), InteractAreaCommonAbility.class, null);
    }
}
