/*
 * Journey step that shows the ad-free trial page. On enter it takes the page info from its
 * AdFreeTrialData args and has the compliance service build the trial fragment with a
 * SubscriptionFlowEndListener holding this step. It then tracks page_nuj_ad_free_trial and opens
 * the fragment through the journey config's fragment opener. Without page info it finishes
 * straight away.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.interfaces.IComplianceService;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeTrialPageInfo;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.jvm.functions.Function1;

public final class AdFreeTrialSubscriptionStep extends AbstractPresenter {


    @Override
    public final void enter(final JourneyContext journeyContext, final ComponentArgs componentArgs, final Function1 function1) {
        // A ComponentArgs of another type throws ClassCastException here; null args are allowed
        // and lead to finish.
        final AdFreeTrialData data = (AdFreeTrialData) componentArgs;
        super.enter(journeyContext, data, function1);
        final JourneyConfig journeyConfig = host.config;
        AdFreeTrialPageInfo ad = null;
        final IComplianceService complianceService = ComplianceServiceProvider.getComplianceService();
        if (data != null) {
            final AdFreeTrialPageInfo nujData = data.info;
            if (nujData != null) {
                ad = nujData;
            }
        }
        if (ad != null) {
            final Fragment fragment = complianceService.createAdFreeTrialFragment(new SubscriptionFlowEndListener(this), ad);
            TracingUtil.trackElement(this, "page_nuj_ad_free_trial", null);
            journeyConfig.getFragmentOpener().invoke(fragment, Boolean.TRUE);
        } else {
            finish();
        }
    }

    public AdFreeTrialSubscriptionStep(final JourneyContext journeyContext, final NujFlowController nujFlowController) {
        super(journeyContext, nujFlowController);
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_AD_FREE_TRIAL_SUBSCRIPTION;
    }
}
