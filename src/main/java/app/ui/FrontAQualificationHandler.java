/*
 * Reacts to the result of the opt-in qualification request for front page A. On a success event
 * whose opt-in status is not 5, the page is shown, the bottom ability's onFunctionClick runs, and
 * the description shows the leads count, clamped and in compact form. Status 5, a failure event
 * and any other event hide the root view and dismiss the bottom bar. The third argument carries
 * the response data and may be null. Each ability call is skipped when the lazily fetched ability
 * is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingFrontAAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class FrontAQualificationHandler extends LambdaBase implements SuspendFunction3 {

    public final PcsOnboardingFrontAAssem assem;
    public FrontAQualificationHandler(PcsOnboardingFrontAAssem assem) {
        super(3);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object p1, Object event, Object p3) {
        // A null response on success counts as not opted in, with a leads count of 0.
        SMBOptInQualificationResponse.ResponseData res = (SMBOptInQualificationResponse.ResponseData) p3;
        String res2;
        long l;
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
                // With no data the count is 0, which the floor below then raises to 5000.
                if (res != null) {
                    l = res.maxLeadsCountPerAnchor;
                } else {
                    l = 0L;
                }
                // The shown count is kept within 5000 .. 999000000000
                if (l < 5000L) {
                    res2 = CountFormatter.formatCompact(5000L);
                } else if (l > 999000000000L) {
                    res2 = CountFormatter.formatCompact(999000000000L);
                } else {
                    // For example, a count of 12000 lies within range and is formatted as is.
                    res2 = CountFormatter.formatCompact(l);
                }
                // Only the displayed text is clamped. The plural form is chosen from the raw count
                // cast to int, so a count of 120 shows the 5000 text but selects the plural for
                // 120.
                this.assem.getBinding().descriptionView.setText(ResourceUtils4.getQuantityString(R.plurals.xa, (int) l, res2));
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
