/*
 * One-argument counterpart of DismissAbilityCallback: it ignores its argument, reads the
 * fragment's dialog ability from the holder and dismisses it when present.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissAbilityLambda extends LambdaBase implements Function1 {
    public final PcsServiceBioFragmentV2 fragment;

    public DismissAbilityLambda(PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
        super(1);
        this.fragment = pcsServiceBioFragmentV2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Read at call time, so an ability placed in the holder after this lambda was built is
        // still the one dismissed.
        PcsDialogAbility value = (PcsDialogAbility) fragment.vmHolder.getValue();
        if (value != null) {
            value.dismiss();
        }
        return Unit.INSTANCE;
    }
}
