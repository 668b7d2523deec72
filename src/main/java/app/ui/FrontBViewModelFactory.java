/*
 * Creates the onboarding view model for front page B. It fetches the PCS API from
 * AdServiceSingletons, wraps it in a new PcsDataSource, and builds a PcsOnboardingVM on that
 * source. Each call returns a new view model. The assem given to the constructor is not stored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontBAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.jvm.functions.Function0;

public final class FrontBViewModelFactory implements Function0 {

    public FrontBViewModelFactory(PcsOnboardingFrontBAssem assem) {
    }

    @Override
    public final Object invoke() {
        PropertyHandle<Object>[] kPropertyArr = PcsOnboardingFrontBAssem.properties;
        PcsApi api = AdServiceSingletons.getPcsApi();
        PcsDataSource pcsDataSource = new PcsDataSource(api);
        return new PcsOnboardingVM(pcsDataSource);
    }
}
