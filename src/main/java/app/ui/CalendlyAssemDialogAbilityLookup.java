/*
 * No-argument function that looks up the PcsDialogAbility in the ability scope of the held
 * Calendly SKU assem. Both the scope and the ability are resolved anew on each invoke, with
 * nothing cached here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuCalendlyAssem;

import kotlin.jvm.functions.Function0;

public final class CalendlyAssemDialogAbilityLookup extends LambdaBase implements Function0 {
    public final PcsServiceSkuCalendlyAssem assem;

    public CalendlyAssemDialogAbilityLookup(PcsServiceSkuCalendlyAssem pcsServiceSkuCalendlyAssem) {
        super(0);
        this.assem = pcsServiceSkuCalendlyAssem;
    }

    @Override
    public final Object invoke() {
        // The scope is taken from the assem at call time, so the lookup sees whatever scope the
        // assem belongs to when invoked.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
