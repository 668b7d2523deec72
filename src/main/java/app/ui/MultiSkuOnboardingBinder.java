/*
 * Configures a plain assem config to create PcsOnboardingMultiSKUAssem in container ejc.
 * OnboardingShowcaseBinder also uses container ejc, for its showcase assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingMultiSKUAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiSkuOnboardingBinder extends LambdaBase implements Function1 {
    public MultiSkuOnboardingBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 $this$assembCustom = (AssemConfig2) obj;
        $this$assembCustom.type = ReflectionFactoryHolder.createKClass(PcsOnboardingMultiSKUAssem.class);
        $this$assembCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.ejc;
        return Unit.INSTANCE;
    }
}
