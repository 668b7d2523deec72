/*
 * No-argument function that resolves the service-bio ability for one content assem: each call
 * takes the registry scope of that assem and asks the registry for the PcsServiceBioAbility
 * registered in that scope, so the lookup reflects whatever is registered when it is invoked
 * rather than at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.ability.PcsServiceBioAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

import kotlin.jvm.functions.Function0;

public final class AssemAbilityLookup extends BaseLambda implements Function0 {
    public final PcsServiceBioContentAssem assem;

    public AssemAbilityLookup(PcsServiceBioContentAssem pcsServiceBioContentAssem) {
        super(0);
        this.assem = pcsServiceBioContentAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), PcsServiceBioAbility.class, null);
    }
}
