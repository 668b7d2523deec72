/*
 * Creates the onboarding view model for the multi-SKU page. It fetches the PCS API from
 * AdServiceSingletons, wraps it in a new PcsDataSource, and builds a PcsOnboardingVM on that
 * source. Each call returns a new view model. The assem given to the constructor is not stored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingMultiSKUAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.jvm.functions.Function0;

public final class MultiSkuViewModelFactory implements Function0 {

    public MultiSkuViewModelFactory(PcsOnboardingMultiSKUAssem assem) {
    }

    @Override
    public final Object invoke() {
        PropertyHandle<Object>[] kPropertyArr = PcsOnboardingMultiSKUAssem.properties;
        PcsApi api = AdServiceSingletons.getPcsApi();
        PcsDataSource pcsDataSource = new PcsDataSource(api);
        return new PcsOnboardingVM(pcsDataSource);
    }
}
