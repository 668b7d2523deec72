/*
 * Collects onboarding results for the config fragment. Only a successful OptInResult has an
 * effect: the fragment redraws, the first step's TabItem3 is hidden if there is one, and
 * navigation moves to R.id.uj. Every other result, and a failed opt-in, is ignored. Each emit
 * returns Unit.INSTANCE.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class ConfigCollector2<T> implements FlowCollector2 {
    public final PcsOnboardingConfigFragment fragment;

    public ConfigCollector2(PcsOnboardingConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        // The cast requires every emitted value to be an OnboardingResult; any other type throws
        // ClassCastException.
        OnboardingResult onboardingResult = (OnboardingResult) result;
        if (onboardingResult instanceof OptInResult) {
            if (((OptInResult) onboardingResult).isSuccess) {
                fragment.refreshView();
                PcsOnboardingStepFragment configFragment = fragment;
                TabItem3 tabItem = configFragment.getFirstStep();
                // getFirstStep may return null, so hide is guarded.
                if (tabItem != null) {
                    tabItem.hide();
                }
                // The navigation passes no arguments and no NavOptions.
                NavHostFragment.findNavController(configFragment).navigate(R.id.uj, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
