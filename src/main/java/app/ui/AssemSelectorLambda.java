/*
 * Configures an assem binding scope for the onboarding front page. It picks one of two front-page
 * assem classes from the UI style setting, maps the class through AssemClassMapper, and sets the
 * container view it goes into.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsOptinPageUIStyleSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontAAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontBAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemSelectorLambda extends LambdaBase implements Function1 {
    public AssemSelectorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AssemBindingScopeWithBehavior $this$assemBehavior = (AssemBindingScopeWithBehavior) p1;
        Class impl;
        // UI style 1 selects front page A, any other style front page B
        if (LivePcsOptinPageUIStyleSetting.INSTANCE.getValue() == 1) {
            impl = PcsOnboardingFrontAAssem.class;
        } else {
            // For example, a setting value of 0 or 2 reaches this branch and selects front page B.
            impl = PcsOnboardingFrontBAssem.class;
        }
        // The scope stores the mapped class, not the raw one.
        $this$assemBehavior.assemClass = AssemClassMapper.map(impl);
        // Both variants use the same container id, so only the class differs between styles.
        $this$assemBehavior.containerId = R.id.ejc;
        return Unit.INSTANCE;
    }
}
