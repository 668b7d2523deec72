/*
 * Configures a plain assem config to create PcsOnboardingShowcaseAssem in container ejc.
 * MultiSkuOnboardingBinder also uses container ejc, for the multi-SKU assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingShowcaseAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingShowcaseBinder extends LambdaBase implements Function1 {
    public OnboardingShowcaseBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 $this$assembCustom = (AssemConfig2) obj;
        $this$assembCustom.type = ReflectionFactoryHolder.createKClass(PcsOnboardingShowcaseAssem.class);
        $this$assembCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.ejc;
        return Unit.INSTANCE;
    }
}
