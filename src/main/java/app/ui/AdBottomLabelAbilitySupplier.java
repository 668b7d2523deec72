/*
 * Supplies the InteractAreaCommonAbility registered in the scope of the captured ad bottom-label
 * assem, so callers can defer the lookup until they need it.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdBottomLabelTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class AdBottomLabelAbilitySupplier extends LambdaBase implements Function0 {
    public final AdBottomLabelTriggerAssem assem;

    public AdBottomLabelAbilitySupplier(AdBottomLabelTriggerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), InteractAreaCommonAbility.class, null);
    }
}
