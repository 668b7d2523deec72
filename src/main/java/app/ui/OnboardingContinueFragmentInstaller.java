/*
 * Keeps a PcsOnboardingContinueFragment and, when invoked with an Assembler, binds one
 * OnboardingContinueBinding to it, so the continue assem and its view id are configured on that
 * fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingContinueFragmentInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Target of the binding; set once by the constructor and read on each invoke.
     */
    public final PcsOnboardingContinueFragment fragment;

    public OnboardingContinueFragmentInstaller(PcsOnboardingContinueFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // A fresh binding object is created per call; nothing is cached between invocations.
        assembler.bindAssem(this.fragment, new OnboardingContinueBinding());
        return Unit.INSTANCE;
    }
}
