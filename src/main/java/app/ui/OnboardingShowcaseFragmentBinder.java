/*
 * Registers the showcase onboarding assem on the given PcsOnboardingShowcaseStepFragment through
 * an Assembler. OnboardingShowcaseBinder supplies the assem class and container ejc.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingShowcaseFragmentBinder extends LambdaBase implements Function1 {
    public final PcsOnboardingShowcaseStepFragment fragment;

    public OnboardingShowcaseFragmentBinder(PcsOnboardingShowcaseStepFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler $this$assemFragments = (Assembler) obj;
        // A new stateless config lambda is created on each invocation, and the fragment captured
        // at construction is the registration target.
        $this$assemFragments.assemCustom(this.fragment, new OnboardingShowcaseBinder());
        return Unit.INSTANCE;
    }
}
