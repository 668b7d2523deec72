/*
 * Zero-argument callback for the continue fragment. It reports a "click" with the page's show
 * entrance and "continue_to_set", shows the first step's menu holder, then asks the view model for
 * qualification. A failed request goes to ContinueSubmitErrorHandler, whose error state retries
 * through ContinueRetryAction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueClickAction extends LambdaBase implements Function0 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueClickAction(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(0);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke() {
        OnboardingAnalytics.reportReturnToOnboarding("click", fragment.getViewModel().getPageParams().getShowEntrance(), "continue_to_set");
        MenuItemHolder menuItemHolder = fragment.getFirstStep();
        // getFirstStep can return null; the holder is then not shown, but the request still goes
        // out.
        if (menuItemHolder != null)
            menuItemHolder.show();
        PcsOnboardingContinueFragment continueFragment = fragment;
        continueFragment.getViewModel().requestQualification(new ContinueSubmitErrorHandler(continueFragment));
        return Unit.INSTANCE;
    }
}
