/*
 * Assembler lambda that, when invoked, binds the onboarding config slot config to the captured
 * onboarding config fragment through one nG2 call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registrar for PcsOnboardingConfigFragment
 */
public final class OnboardingConfigFragmentRegistrar extends Lambda implements Function1<Assembler, Unit> {

    /**
     * Target of the binding, set once at construction.
     */
    public final PcsOnboardingConfigFragment fragment;

    public OnboardingConfigFragmentRegistrar(PcsOnboardingConfigFragment fragment) {
        // Arity 1 matches the Assembler argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        receiver.nG2(this.fragment, new OnboardingConfigSlotConfig());
        return Unit.INSTANCE;
    }
}
