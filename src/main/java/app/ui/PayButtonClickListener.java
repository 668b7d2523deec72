/*
 * Handles a tap on the pay button. It always logs a purchase event with the selected template
 * first. When the fragment's termsHidden is false, it shows a toast, optionally shakes the terms
 * container and vibrates, then stops. Otherwise, with a selected product detail present, it logs
 * agreement timings, marks payment in progress, starts the button spinner and hands the detail to
 * the view model's startPay. Shared state lives on the fragment: config, log params, timestamps,
 * animator and view model.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class PayButtonClickListener implements View.OnClickListener {
    public final SubPackageMultiMonthFragment fragment;
    public final LoadingIconButton actionButton;

    public PayButtonClickListener(SubPackageMultiMonthFragment fragment, LoadingIconButton actionButton) {
        this.fragment = fragment;
        this.actionButton = actionButton;
    }

    @Override
    public final void onClick(View clickView) {
        String subscriptionViewEntrance = this.fragment.subConfig.showEntrance;
        Map<String, String> logParams = this.fragment.logParams;
        PackagePageViewModel packagePageViewModel = this.fragment.viewModel;
        LiveData<SubscriptionProductDetailWithTemplateInfo> liveData;
        SubscriptionProductDetailWithTemplateInfo selectedDetail;
        TemplateInfo resource;
        // resource is null when the view model, its live data or the selected value is missing.
        // The purchase event is logged with null in that case.
        if (packagePageViewModel != null && (liveData = packagePageViewModel.detailLiveData) != null
                && (selectedDetail = liveData.getValue()) != null) {
            resource = selectedDetail.getTemplateInfo();
        } else {
            resource = null;
        }
        SubscriptionEventLogger.logPurchase(subscriptionViewEntrance, logParams, resource, this.fragment.termsHidden, this.fragment.subConfig.groupId);
        if (!this.fragment.termsHidden) {
            ToastUtils.showToast(R.string.woc);
            // Toast and return happen for every setting value; only the SHAKE value adds the
            // animation and vibration.
            if (LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue() == LiveGiftSubTermsCheckboxSetting.INSTANCE.getSHAKE()) {
                // Shake the terms container to point at the unchecked box
                int px = (int) ResourceUtils4.dpToPx(12.0f);
                ViewGroup container = this.fragment.container;
                // Keyframes 0, -12dp, +12dp, -12dp, +12dp, 0 over 200 ms. Ending at 0 puts the
                // container back at its resting offset.
                float[] forward = new float[]{0.0f, (float) (-px), (float) px, (float) (-px), (float) px, 0.0f};
                ObjectAnimator duration = ObjectAnimator.ofFloat(container, "translationX", forward).setDuration(200);
                // The animator is kept on the fragment, so it stays reachable outside this
                // handler.
                this.fragment.animator = duration;
                if (this.fragment.animator != null) {
                    ViewUtils5.start(this.fragment.animator);
                }
                VibrationHelper.vibrate(this.fragment.getContext());
            }
            // Returning here means no payment starts and the button does not enter loading.
            return;
        }
        PackagePageViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            LiveData<SubscriptionProductDetailWithTemplateInfo> detailLiveData = viewModel.detailLiveData;
            if (detailLiveData != null) {
                SubscriptionProductDetailWithTemplateInfo detail = detailLiveData.getValue();
                // Without a selected detail the click does nothing more after the log, so the
                // button never shows loading.
                if (detail != null) {
                    // Three elapsed times in ms since load, since terms were shown and since the
                    // last click. They are passed in the order load, click, flag, terms, and a
                    // null cachedFlag is sent as false.
                    long currentTimeMillis = System.currentTimeMillis() - this.fragment.lastLoadTime;
                    long currentTimeMillis2 = System.currentTimeMillis() - this.fragment.termsShownTime;
                    long currentTimeMillis3 = System.currentTimeMillis() - this.fragment.lastClickTime;
                    String showEntrance = this.fragment.subConfig.showEntrance;
                    Map<String, String> params = this.fragment.logParams;
                    TemplateInfo templateInfo = detail.getTemplateInfo();
                    Boolean cachedFlag = this.fragment.cachedFlag;
                    SubscriptionEventLogger.logSelectAgreement(showEntrance, params, templateInfo, currentTimeMillis, currentTimeMillis3, cachedFlag != null ? cachedFlag.booleanValue() : false, currentTimeMillis2, this.fragment.subConfig.groupId);
                    PackagePageViewModel stateViewModel = this.fragment.viewModel;
                    if (stateViewModel != null) {
                        // The state goes to PAY_INPROGRESS before startPay. PayStatusObserver2
                        // later sets PAY_ENDED and stops the spinner.
                        stateViewModel.uiEventInput.setValue(PayState.PAY_INPROGRESS);
                    }
                    LoadingIconButton payButton = this.fragment.payButton;
                    if (payButton != null) {
                        payButton.startLoading();
                    }
                    PackagePageViewModel payViewModel = this.fragment.viewModel;
                    if (payViewModel != null) {
                        Context context = this.actionButton.getContext();
                        SubscriptionPageConfig subConfig = this.fragment.subConfig;
                        payViewModel.startPay(context, detail, subConfig.secUid, subConfig.productId, this.fragment.logParams, subConfig.requestExtraParam, PageType18.PACKAGE_PAGE, false);
                    }
                }
            }
        }
    }
}
