/*
 * Callback that ignores its argument and asks the multi-SKU assem's bottom-function ability to
 * refresh its functions.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingMultiSKUAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiSkuBottomAction extends LambdaBase implements Function1 {
    public final PcsOnboardingMultiSKUAssem $assem;

    public MultiSkuBottomAction(PcsOnboardingMultiSKUAssem assem) {
        super(1);
        this.$assem = assem;
    }

    @Override
    public final Object invoke(Object it) {
        IPcsOnboardingBottomFunctionAbility bottomFunctionAbility =
                (IPcsOnboardingBottomFunctionAbility) this.$assem.bottomFunctionAbility$delegate.getValue();
        // The delegate can yield null, and in that case the refresh is skipped.
        if (bottomFunctionAbility != null) {
            bottomFunctionAbility.refreshFunctions();
        }
        return Unit.INSTANCE;
    }
}
