/*
 * On click, runs the guide fragment's onUnknownError callback, then looks up the IapService
 * instance through ServiceLocator26, treats it as a PaymentService, asks it to redirect to the
 * main external page using the button's context, and finally logs a pre-check click with the
 * fragment's trackParams and scene.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;

public final class GuideIapClickListener implements View.OnClickListener {
    public final SubPackageMultiAccountGuideFragment guideFragment;
    public final LoadingIconButton button;

    public GuideIapClickListener(SubPackageMultiAccountGuideFragment fragment, LoadingIconButton iconButton) {
        guideFragment = fragment;
        button = iconButton;
    }

    @Override
    public final void onClick(View view) {
        guideFragment.onUnknownError.invoke();
        Object service = ServiceLocator26.get(IapService.class);
        // The cast throws ClassCastException if the located service is not a PaymentService, and
        // then neither the redirect nor the logging happens.
        PaymentService paymentService = (PaymentService) service;
        ExternalPage externalPage = ExternalPage.MAIN_PAGE;
        paymentService.handleRedirect(externalPage, button.getContext());
        SubPackageMultiAccountGuideFragment guideFragment = this.guideFragment;
        SubscriptionEventLogger.logMultiAccountPreCheckClick(guideFragment.trackParams, guideFragment.scene);
    }
}
