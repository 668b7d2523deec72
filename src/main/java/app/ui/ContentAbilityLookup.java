/*
 * No-argument function that finds the service-bio content ability for one dialog; each call builds
 * a scope that treats the dialog as a fragment and asks the registry for the
 * PcsServiceBioContentAbility in that scope.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.ability.PcsServiceBioContentAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog;

import kotlin.jvm.functions.Function0;

public final class ContentAbilityLookup extends BaseLambda implements Function0 {
    public final PcsServiceBioDialog dialog;

    public ContentAbilityLookup(PcsServiceBioDialog pcsServiceBioDialog) {
        super(0);
        this.dialog= pcsServiceBioDialog;
    }

    @Override
    public final Object invoke() {
        // A fresh scope is built on every call rather than kept, so nothing from an earlier lookup
        // is reused.
        return AbilityRegistry.getAbility(AbilityScope.forFragment(dialog, null), PcsServiceBioContentAbility.class, null);
    }
}
