/*
 * Collects onboarding results for the form fragment. Only FormSubmitResult is handled. On success
 * the fragment hides its first TabItem3, redraws, asks getVm11 to refresh, and then navigates by
 * the current step's type. On failure it hides the item and schedules a layout refresh without
 * navigating.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class OptInFormCollector<T> implements FlowCollector2 {
    public final PcsOnboardingFormFragment fragment;

    public OptInFormCollector(PcsOnboardingFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        OnboardingResult onboardingResult = (OnboardingResult) result;
        // Other result types fall through to the final return untouched.
        if (onboardingResult instanceof FormSubmitResult) {
            if (((FormSubmitResult) onboardingResult).isSuccess) {
                TabItem3 tabItem = fragment.getFirstStep();
                if (tabItem != null) {
                    tabItem.hide();
                }
                fragment.refreshView();
                PcsOnboardingStepFragment form = fragment;
                // refreshData runs before currentStep is read, so the branch below uses the step
                // present after that call.
                form.getVm11().refreshData();
                SMBOptInStep step = form.getVm11().currentStep;
                if (step != null) {
                    Integer type = step.type;
                    // Only type 8 leads to R.id.ux. A null step, a null type or any other value,
                    // such as 3, leads to R.id.uy.
                    if (type != null && type.intValue() == 8) {
                        NavHostFragment.findNavController(form).navigate(R.id.ux, null, null);
                    } else {
                        NavHostFragment.findNavController(form).navigate(R.id.uy, null, null);
                    }
                } else {
                    NavHostFragment.findNavController(form).navigate(R.id.uy, null, null);
                }
                // Returning here keeps a successful submit out of the failure handling below.
                return Unit.INSTANCE;
            }
            // A failed submit still hides the first step's item but stays on this page.
            TabItem3 tabItem = fragment.getFirstStep();
            if (tabItem != null) {
                tabItem.hide();
            }
            // The failure path does not redraw the view; it only schedules a layout refresh.
            fragment.scheduleLayoutRefresh();
        }
        return Unit.INSTANCE;
    }
}
