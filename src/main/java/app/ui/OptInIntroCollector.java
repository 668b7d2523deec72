/*
 * Collects onboarding results for the intro fragment. On a successful IntroNextResult it reports
 * the intro info to AppSettingsHolder.introSetting, hides the first TabItem3, refreshes getVm11,
 * calls getDescription("next"), and navigates by the current step's type. A failed IntroNextResult
 * only hides the item. Other result types are ignored.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class OptInIntroCollector<T> implements FlowCollector2 {
    public final PcsOnboardingIntroFragment fragment;

    public OptInIntroCollector(PcsOnboardingIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        OnboardingResult onboardingResult = (OnboardingResult) result;
        if (onboardingResult instanceof IntroNextResult) {
            if (((IntroNextResult) onboardingResult).isSuccess) {
                // The report comes first and uses introInfo as it stands before refreshData runs.
                AppSettingsHolder.introSetting.report(fragment.getVm11().introInfo);
                TabItem3 tabItem = fragment.getFirstStep();
                if (tabItem != null) {
                    tabItem.hide();
                }
                // currentStep is read only after this refresh, so navigation follows the refreshed
                // step.
                fragment.getVm11().refreshData();
                fragment.getDescription("next");
                SMBOptInStep step = fragment.getVm11().currentStep;
                if (step != null) {
                    // step.type is passed through BoxingUtils.boxInt and may still be null here.
                    Integer type = app.ui.BoxingUtils.boxInt(step.type);
                    if (type != null) {
                        // Type 2 goes to R.id.vh, 4 to R.id.vd and 8 to R.id.ve. Each branch
                        // returns at once, so only one navigation happens.
                        if (type.intValue() == 2) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.vh, null, null);
                            return Unit.INSTANCE;
                        }
                        if (type.intValue() == 4) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.vd, null, null);
                            return Unit.INSTANCE;
                        }
                        if (type.intValue() == 8) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.ve, null, null);
                            return Unit.INSTANCE;
                        }
                        // Any other type, for example 5, falls back to R.id.vg.
                        NavHostFragment.findNavController(fragment).navigate(R.id.vg, null, null);
                        return Unit.INSTANCE;
                    }
                    // A null type uses the same R.id.vg fallback.
                    NavHostFragment.findNavController(fragment).navigate(R.id.vg, null, null);
                    return Unit.INSTANCE;
                }
                // A null current step also uses the R.id.vg fallback.
                NavHostFragment.findNavController(fragment).navigate(R.id.vg, null, null);
                return Unit.INSTANCE;
            }
            // A failed intro result hides the item but does not navigate.
            TabItem3 tabItem = fragment.getFirstStep();
            if (tabItem != null) {
                tabItem.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
