/*
 * Collects onboarding results for the multi-SKU fragment. A successful ServiceSwitchInfoResult
 * only redraws the fragment. A successful OptInResult redraws the fragment, hides the first step's
 * TabItem3 if there is one, and navigates to R.id.vz. Failed results and other types do nothing,
 * and Unit.INSTANCE is always returned.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingMultiSKUFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class MultiSkuCollector<T> implements FlowCollector2 {
    public final PcsOnboardingMultiSKUFragment fragment;

    public MultiSkuCollector(PcsOnboardingMultiSKUFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        OnboardingResult onboardingResult = (OnboardingResult) result;
        // ServiceSwitchInfoResult is tested first; an OptInResult reaches the else-if only when it
        // is not a ServiceSwitchInfoResult.
        if (onboardingResult instanceof ServiceSwitchInfoResult) {
            if (((ServiceSwitchInfoResult) onboardingResult).isSuccess) {
                // A switch-info success redraws the fragment but never navigates.
                fragment.refreshView();
            }
        } else if (onboardingResult instanceof OptInResult) {
            if (((OptInResult) onboardingResult).isSuccess) {
                fragment.refreshView();
                PcsOnboardingStepFragment multiFragment = fragment;
                TabItem3 tabItem = multiFragment.getFirstStep();
                // The first step may be absent, so hide is only called on a non-null item.
                if (tabItem != null) {
                    tabItem.hide();
                }
                // Navigation runs after the redraw and the hide, with no arguments or options.
                NavHostFragment.findNavController(multiFragment).navigate(R.id.vz, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
