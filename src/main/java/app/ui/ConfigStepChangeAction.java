/*
 * Submits opt-in from the config fragment with no reporting, panel check or view refresh, using
 * the same step-based flags as the recommended action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigStepChangeAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingConfigFragment fragment;

    public ConfigStepChangeAction(PcsOnboardingConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        PcsOnboardingStepFragment pcsOnboardingStepFragment = fragment;
        // With stepIndex 1, stepIndex + 1 == 2 holds, so this calls submitOptIn(false, true,
        // false, false); the last two flags are always false here.
        pcsOnboardingStepFragment.submitOptIn(pcsOnboardingStepFragment.getVm().stepIndex + 1 == 1, fragment.getVm().stepIndex + 1 == 2, false, false);
        return Unit.INSTANCE;
    }
}
