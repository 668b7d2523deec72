/*
 * Reacts to the result of the opt-in qualification request for front page B. On a success event
 * whose opt-in status is not 5, or that has a null response, the page is shown and the bottom
 * ability's onFunctionClick runs; no leads count is displayed. Status 5, a failure event and any
 * other event hide the root view and dismiss the bottom bar. Each ability call is skipped when the
 * lazily fetched ability is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontBAssem;

import kotlin.Unit;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class FrontBQualificationHandler extends LambdaBase implements SuspendFunction3 {

    public final PcsOnboardingFrontBAssem assem;
    public FrontBQualificationHandler(PcsOnboardingFrontBAssem assem) {
        super(3);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object p1, Object event, Object p3) {
        // The third argument carries the response data and may be null.
        SMBOptInQualificationResponse.ResponseData res = (SMBOptInQualificationResponse.ResponseData) p3;
        IPcsOnboardingBottomFunctionAbility value;
        if (event instanceof SuccessEvent) {
            // Status 5: the anchor has already opted in
            if (res != null && res.servicePlusOptInStatus == 5) {
                ViewUtils.setInvisible(this.assem.getBinding().getRoot());
                value = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
                if (value != null) {
                    value.dismissBottomBar();
                }
            } else {
                // Not yet opted in, or no response data: show the page and trigger the bottom
                // ability's function click.
                ViewUtils.setVisible(this.assem.getBinding().getRoot());
                value = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
                if (value != null) {
                    value.onFunctionClick();
                }
            }
        } else {
            // A failure hides the page and dismisses the bottom bar.
            if (event instanceof FailureEvent) {
                ViewUtils.setInvisible(this.assem.getBinding().getRoot());
                IPcsOnboardingBottomFunctionAbility value2 = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
                if (value2 != null) {
                    value2.dismissBottomBar();
                }
            } else {
                // Any other event type is handled exactly like a failure.
                ViewUtils.setInvisible(this.assem.getBinding().getRoot());
                IPcsOnboardingBottomFunctionAbility value2 = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
                if (value2 != null) {
                    value2.dismissBottomBar();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
