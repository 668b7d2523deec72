/*
 * Looks up the bottom-function ability for front page B. It gets the assem's scope from
 * AbilityResolver and asks that scope for an IPcsOnboardingBottomFunctionAbility. The result may
 * be null, and the qualification handler checks for null before each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontBAssem;

import kotlin.jvm.functions.Function0;

public final class FrontBAbilityProvider extends LambdaBase implements Function0 {

    public final PcsOnboardingFrontBAssem assem;
    public FrontBAbilityProvider(PcsOnboardingFrontBAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), IPcsOnboardingBottomFunctionAbility.class, null);
    }
}
