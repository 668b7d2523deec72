/*
 * Tells a binding scope to use PcsOnboardingContinueAssem with view id ejc.
 * OnboardingContinueFragmentInstaller passes a new instance to bindAssem for its onboarding
 * fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.showcase.PcsOnboardingContinueAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingContinueBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the single scope parameter of invoke.
     */
    public OnboardingContinueBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsOnboardingContinueAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.ejc;
        return Unit.INSTANCE;
    }
}
