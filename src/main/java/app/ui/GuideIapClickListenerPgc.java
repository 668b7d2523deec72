/*
 * Each click first fires the fragment's onUnknownError callback, then obtains the IapService from
 * ServiceLocator26 as a PaymentService and has it redirect to ExternalPage.MAIN_PAGE with the
 * button's context, and last reports the pre-check click from the fragment's trackParams and
 * checkResult.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;

public final class GuideIapClickListenerPgc implements View.OnClickListener {
    public final SubPackageMultiAccountGuideFragment guideFragment;
    public final LoadingIconButton button;

    public GuideIapClickListenerPgc(SubPackageMultiAccountGuideFragment fragment, LoadingIconButton iconButton) {
        guideFragment = fragment;
        button = iconButton;
    }

    @Override
    public final void onClick(View view) {
        guideFragment.onUnknownError.invoke();
        Object service = ServiceLocator26.get(IapService.class);
        // If the located object is not a PaymentService this cast throws, so the redirect and the
        // report are both skipped.
        PaymentService paymentService = (PaymentService) service;
        ExternalPage externalPage = ExternalPage.MAIN_PAGE;
        paymentService.handleRedirect(externalPage, button.getContext());
        SubPackageMultiAccountGuideFragment guideFragment = this.guideFragment;
        SubscriptionReporter.reportMultiAccountPreCheckClick(guideFragment.trackParams, guideFragment.checkResult);
    }
}
