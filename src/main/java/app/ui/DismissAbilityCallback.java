/*
 * Zero-argument callback that reads the service bio fragment's dialog ability from its holder and
 * dismisses it if present, returning Unit; LoadingStateLambda passes it to showLoading with the
 * failure tip.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAbilityCallback extends LambdaBase implements Function0 {
    public final PcsServiceBioFragmentV2 fragment;

    public DismissAbilityCallback(PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
        super(0);
        this.fragment = pcsServiceBioFragmentV2;
    }

    @Override
    public final Object invoke() {
        // The holder can yield null, in which case nothing is dismissed.
        PcsDialogAbility value = (PcsDialogAbility) fragment.vmHolder.getValue();
        if (value != null) {
            value.dismiss();
        }
        return Unit.INSTANCE;
    }
}
