/*
 * Reacts to state, load status and step list updates for the continue assem. While loading, it
 * shows the spinner and, if steps exist, subtracts the current step index from the opt-in step
 * count. With steps left, it fills the title and count labels, plays an animation, resets the
 * status, triggers the bottom function and reports a return event. With none left, it opens the
 * management page and hides the bottom bar. Any status other than loading hides the spinner.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.showcase.PcsOnboardingContinueAssem;
import com.google.gson.Gson;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ContinueStateHandler extends Lambda implements TripleStateCallback {
    public final PcsOnboardingContinueAssem assem;

    public ContinueStateHandler(PcsOnboardingContinueAssem assem) {
        super(3);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object state, Object loadStatus, Object steps) {
        // The third argument is treated as the step list; an empty list skips all step handling
        // but leaves the spinner visible.
        List list = (List) steps;
        if (loadStatus instanceof LoadingEvent) {
            LiveUtilsKt.setVisible(this.assem.getBinding().loadingView);
            if (!list.isEmpty()) {
                PcsOnboardingContinueAssem pcsOnboardingContinueAssem = this.assem;
                // For example, 5 opt-in steps with currentStepIndex 2 give 3, so the labels and
                // animation run; at index 5 the result is 0 and the management branch runs
                // instead.
                int optedIn = ((ArrayList) ListUtils.getItems(((PcsOnboardingVmState) pcsOnboardingContinueAssem.getOnboardingVm().getState()).optInSteps)).size() - pcsOnboardingContinueAssem.getOnboardingVm().currentStepIndex;
                if (optedIn > 0) {
                    TextView titleView = pcsOnboardingContinueAssem.getBinding().titleLabel;
                    Context context = pcsOnboardingContinueAssem.getContext();
                    String countText = null;
                    // A null context sets the label to null rather than failing.
                    titleView.setText(context != null ? context.getString(R.string.xd2) : null);
                    TextView countView = pcsOnboardingContinueAssem.getBinding().countLabel;
                    Context quantityContext = pcsOnboardingContinueAssem.getContext();
                    if (quantityContext != null) {
                        Resources resources = quantityContext.getResources();
                        if (resources != null) {
                            // optedIn picks the plural form and also fills the format argument, so
                            // 3 selects the plural text showing 3.
                            countText = resources.getQuantityString(R.plurals.x_, optedIn, Integer.valueOf(optedIn));
                        }
                    }
                    countView.setText(countText);
                    pcsOnboardingContinueAssem.playLottie(DisplayUtils.getStringResource(R.string.xip));
                    pcsOnboardingContinueAssem.getOnboardingVm().setState(new ResetStatusUpdater());
                    // The ability is read after the state reset; if it is null, the click is
                    // skipped without error.
                    IPcsOnboardingBottomFunctionAbility ability = (IPcsOnboardingBottomFunctionAbility) pcsOnboardingContinueAssem.continueAbility.getValue();
                    if (ability != null) {
                        ability.onFunctionClick();
                    }
                    OnboardingAnalytics.reportReturnToOnboarding("show", pcsOnboardingContinueAssem.getOnboardingVm().getPageParams().getShowEntrance(), "");
                } else {
                    Gson gson = OptinNavigator.GSON;
                    OptinNavigator.openManagementPage(pcsOnboardingContinueAssem.getOnboardingVm().getPageParams());
                    IPcsOnboardingBottomFunctionAbility ability = (IPcsOnboardingBottomFunctionAbility) pcsOnboardingContinueAssem.continueAbility.getValue();
                    if (ability != null) {
                        ability.hideBottomBar();
                    }
                }
            }
        } else {
            LiveUtilsKt.setInvisible(this.assem.getBinding().loadingView);
        }
        return Unit.INSTANCE;
    }
}
