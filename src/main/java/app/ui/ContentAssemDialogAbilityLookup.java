/*
 * No-argument function that looks up the PcsDialogAbility in the ability scope of the held SKU
 * content assem. Both the scope and the ability are resolved anew on each invoke, with nothing
 * cached here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;

import kotlin.jvm.functions.Function0;

public final class ContentAssemDialogAbilityLookup extends LambdaBase implements Function0 {
    public final PcsServiceSkuContentAssem assem;

    public ContentAssemDialogAbilityLookup(PcsServiceSkuContentAssem pcsServiceSkuContentAssem) {
        super(0);
        this.assem = pcsServiceSkuContentAssem;
    }

    @Override
    public final Object invoke() {
        // The scope is read from the assem when invoke runs, so the result follows the assem's
        // scope at that moment.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
