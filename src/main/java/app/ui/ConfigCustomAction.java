/*
 * Handles a tap on the custom showcase option. It records "custom" as the view model's default
 * tab, reports a click event with page and response flags, then navigates to another destination
 * through the fragment's nav controller.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigCustomAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingConfigFragment fragment;

    public ConfigCustomAction(PcsOnboardingConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // This is set before reporting because the analytics call reads defaultTab back from the
        // view model, so the event carries "custom".
        fragment.getVm().defaultTab = "custom";
        String showEntrance = fragment.getVm().getPageParams().getShowEntrance();
        // Each response flag reaches the report as an int: 1 when isTrue accepts it and 0
        // otherwise.
        int hasInferredIndustry = LiveUtilsKt.isTrue(SmbOptInUtilKt.hasInferredIndustry(fragment.getVm().getResponseData())) ? 1 : 0;
        String onboardingType = fragment.getVm().getOnboardingType();
        int hasDmQualification = LiveUtilsKt.isTrue(SmbOptInUtilKt.hasDmQualification(fragment.getVm().getResponseData())) ? 1 : 0;
        OnboardingAnalytics.reportShowcaseConfig("click", showEntrance, onboardingType, fragment.getVm().defaultTab, hasInferredIndustry, hasDmQualification, LiveUtilsKt.isTrue(SmbOptInUtilKt.hasCompletedVerification(fragment.getVm().getResponseData())) ? 1 : 0, "customised_showcase");
        NavHostFragment.findNavController(fragment).navigate(R.id.uk, null, null);
        return Unit.INSTANCE;
    }
}
