/*
 * Looks up the bottom-function ability registered in the continue assem's scope and returns it as
 * a plain Object; the null third argument is passed to getAbility unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.showcase.PcsOnboardingContinueAssem;

import kotlin.jvm.functions.Function0;

public final class ContinueAbilityProvider extends Lambda implements Function0<Object> {
    public final PcsOnboardingContinueAssem assem;

    public ContinueAbilityProvider(PcsOnboardingContinueAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // The lookup is repeated on every invoke, because nothing is cached here.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IPcsOnboardingBottomFunctionAbility.class, null);
    }
}
