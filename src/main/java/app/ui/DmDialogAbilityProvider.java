/*
 * Lazy supplier of the dialog ability for a SKU DM assem: each invoke resolves the assem's scope
 * through AbilityRegistry, then asks that scope for PcsDialogAbility, passing null as the third
 * argument, and returns whatever the registry gives back.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuDMAssem;

import kotlin.jvm.functions.Function0;

public final class DmDialogAbilityProvider extends LambdaBase implements Function0 {
    public final PcsServiceSkuDMAssem assem;

    public DmDialogAbilityProvider(PcsServiceSkuDMAssem pcsServiceSkuDMAssem) {
        super(0);
        this.assem = pcsServiceSkuDMAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
