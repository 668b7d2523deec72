/*
 * Clickable text span whose click and draw behaviour is chosen by kind. Kind 0 treats target as an
 * InsuranceSectionView. It logs a "learn_more" tracking event, opens the selected insurance's
 * intro URL, and draws the link in a theme color. Kind 1 treats target as a no-argument function
 * to call and only removes the underline. Other kinds fall back to ClickableSpan defaults. The
 * target type must match kind, or the casts throw ClassCastException.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class InsuranceLinkSpan extends ClickableSpan {
    public Object target;
    public final int kind;

    public InsuranceLinkSpan(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Tracking comes first, then navigation, so the event is logged even when there is no intro
     * URL to open.
     */
    private void openInsuranceIntro(final View widget) {

        PaymentTracker tracker = PaymentTracker.INSTANCE;
        OrderSubmitAssemViewModel model = ((InsuranceSectionView) target).viewModel;
        Map<String, Object> params = null;
        // Page track parameters and the insurance name are added only when the section has a view
        // model. With no selected insurance, String.valueOf stores the text "null".
        if (model != null) {
            params = model.getTrackParams(false);
            InsuranceInfo info = ((InsuranceSectionView) target).selectedInsurance;
            params.put("insurance_name", String.valueOf(info != null ? info.getInsuranceProductNameEn() : null));
        }
        String PARAM_BCM = "c62882.d34562";
        OrderSubmitAssemViewModel model1 = ((InsuranceSectionView) target).viewModel;
        BtmParamsProvider btmProvider;
        Map<String, Object> btmParams = null;
        // BTM parameters are requested only when both the view model and its btmProvider exist;
        // otherwise the tracker gets null.
        if (model1 != null && (btmProvider = model1.btmProvider) != null) {
            btmParams = btmProvider.getBtmParams(PARAM_BCM);
        }
        // Only the event name, the parameter map, the page name "order_submit" and the BTM map are
        // given; every other argument is left null or false.
        PaymentTracker.trackEvent$default(tracker, "learn_more", null, params, "order_submit", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, btmParams, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, -536870926, 131071);
        InsuranceInfo info = ((InsuranceSectionView) target).selectedInsurance;
        if (info != null) {
            final String introduceUrl = info.getIntroduceUrl();
            // Null or empty URLs are skipped. Otherwise the URL is parsed and rebuilt as a string
            // before SmartRouter opens it from the section's context.
            if (introduceUrl != null && introduceUrl.length() != 0) {
                SmartRouter.buildRoute(((InsuranceSectionView) target).getContext(), UriProtector.parse(introduceUrl).toString()).open();
            }
        }
    }

    private void invokeTarget(final View view) {
        ((Function0) target).invoke();
    }

    /**
     * If the theme attribute does not resolve, the paint keeps its current color, but the
     * underline is still removed.
     */
    private void applyLinkColor(TextPaint paint) {
        Integer resolved = ThemeAttrResolver2.resolveColor(R.attr.a0x, ((InsuranceSectionView) target).getContext());
        if (resolved != null) {
            paint.setColor(resolved);
        }
        paint.setUnderlineText(false);
    }

    private void removeUnderline(TextPaint paint) {
        paint.setUnderlineText(false);
    }

    /**
     * Kind decides the action; kind 0 needs an InsuranceSectionView target and kind 1 a Function0
     * target.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                openInsuranceIntro(view);
                return;
            case 1:
                invokeTarget(view);
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    /**
     * Uses the same kind mapping as onClick, so a span's look matches its click behaviour.
     */
    @Override
    public final void updateDrawState(TextPaint paint) {
        switch(kind) {
            case 0:
                applyLinkColor(paint);
                return;
            case 1:
                removeUnderline(paint);
                return;
            default:
                super.updateDrawState(paint);
                return;
        }
    }
}
