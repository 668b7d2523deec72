/*
 * Stateless lambda that sets the onboarding config assem class and its view id on the AssemConfig
 * it receives; OnboardingConfigFragmentRegistrar binds it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.showcase.PcsOnboardingConfigAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsOnboardingConfigAssem at ejc
 */
public final class OnboardingConfigSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public OnboardingConfigSlotConfig() {
        // Arity 1 for invoke's single parameter.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsOnboardingConfigAssem.class);
        // Replaces any layout id already on config.
        config.layoutId = R.id.ejc;
        return Unit.INSTANCE;
    }
}
