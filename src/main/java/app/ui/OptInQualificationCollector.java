/*
 * Collects onboarding results for the front fragment and acts only on a successful
 * OptInQualificationResult. Its servicePlusOptInStatus chooses the action. Status 5 navigates to
 * R.id.v1 without animations. Status 1 opens the management page and closes onboarding. Status 4,
 * or a result that isRevoked accepts, opens the industry block page and closes onboarding. Any
 * other case does nothing.
 */
package app.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class OptInQualificationCollector<T> implements FlowCollector2 {
    public final PcsOnboardingFrontFragment fragment;

    public OptInQualificationCollector(PcsOnboardingFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        OnboardingResult onboardingResult = (OnboardingResult) result;
        if (onboardingResult instanceof app.ui.OptInQualificationResult) {
            if (((app.ui.OptInQualificationResult) onboardingResult).isSuccess) {
                // responseData may be null. The status checks are then skipped and the decision
                // rests on isRevoked alone.
                SMBOptInQualificationResponse.ResponseData data = ((app.ui.OptInQualificationResult) onboardingResult).responseData;
                boolean show = false;
                if (data != null) {
                    // Status 5 navigates within the onboarding graph and does not close it.
                    if (data.servicePlusOptInStatus == 5) {
                        // 跳转
                        NavController navController = NavHostFragment.findNavController(fragment);
                        // All four transition animations are set to 0, so the move to R.id.v1 has
                        // no animation.
                        NavOptions.Builder builder = (NavOptions.Builder) new NavOptions.Builder().setEnterAnim(0).setExitAnim(0).setPopEnterAnim(0).setPopExitAnim(0);
                        NavOptions options = builder.build();
                        navController.navigate(R.id.v1, null, options);
                        return Unit.INSTANCE;
                    }
                    if (data.servicePlusOptInStatus == 1) {
                        // Status 1 leaves onboarding: the management page is opened with the view
                        // model's page params, the flow is closed, and an event names the page.
                        app.ui.OptinNavigatorUtil.openManagementPage(fragment.getVm11().getPageParams());
                        // 关闭
                        fragment.closeOnboarding();
                        fragment.sendEvent("service_plus_management_page");
                        return Unit.INSTANCE;
                    }
                    // Status 4 only sets a flag; the block page is opened below, in the same way
                    // as for a revoked result.
                    if (data.servicePlusOptInStatus == 4) {
                        show = true;
                    }
                }
                // Each exit path runs open, then closeOnboarding, then sendEvent, in that order.
                if (show) {
                    OptinNavigatorUtil.openIndustryBlock(fragment.getVm11().getPageParams());
                    fragment.closeOnboarding();
                    fragment.sendEvent("service_plus_block_industry_page");
                    return Unit.INSTANCE;
                }
                // For any other status, or for null data, isRevoked decides. If it returns false,
                // for example with status 3, nothing happens.
                if (fragment.isRevoked(data)) {
                    OptinNavigatorUtil.openIndustryBlock(fragment.getVm11().getPageParams());
                    fragment.closeOnboarding();
                    fragment.sendEvent("service_plus_block_industry_page");
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
