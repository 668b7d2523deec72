/*
 * Looks up the PcsDialogAbility registered in the scope of the given bio content assem, passing
 * null as the third argument to getAbility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import kotlin.jvm.functions.Function0;

public final class DialogAbilityProvider extends LambdaBase implements Function0 {
    public final PcsServiceBioContentAssemV2 assem;

    public DialogAbilityProvider(PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2) {
        super(0);
        this.assem = pcsServiceBioContentAssemV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here, so each invoke does a fresh lookup through AbilityRegistry.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
