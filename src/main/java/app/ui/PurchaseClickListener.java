/*
 * Handles a tap on the multi-month page's purchase button. Every tap first reports a purchase
 * click with the entrance, the extra params, the current product's template info and the terms
 * flag. If the terms box is unchecked, it shows a toast and, when the terms-checkbox setting
 * equals its SHAKE value, shakes the container and vibrates. Otherwise, when a product is
 * selected, it reports agreement timing, sets the pay state to in progress, starts the button's
 * loading and asks the view model to fetch product detail.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SubPackageMultiMonthFragment fragment;
    public final LoadingIconButton button;

    public PurchaseClickListener(SubPackageMultiMonthFragment fragment, LoadingIconButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        SubPackageMultiMonthFragment page = fragment;
        PackageDetail pageArgs = page.pageArgs;
        String showEntrance = pageArgs.showEntrance;
        Map<String, String> extraParams = page.extraParams;
        PackagePageViewModel model = page.packageViewModel;
        // The current product is read from productDetailLiveData. It is null when there is no view
        // model, no LiveData or no value, and the report then gets a null template info.
        PGCSubscriptionProductDetailWithTemplateInfo value = null;
        if (model != null) {
            LiveData data = model.productDetailLiveData;
            if (data != null) {
                value = (PGCSubscriptionProductDetailWithTemplateInfo) data.getValue();
            }
        }
        TemplateInfo templateInfo = value != null ? value.getTemplateInfo() : null;
        SubPackageMultiMonthFragment page2 = fragment;
        boolean termsAccepted = page2.termsAccepted;
        Long groupId = page2.pageArgs.groupId;
        Long extraId = page2.pageArgs.extraId;
        SubscriptionReporter.reportPurchase(showEntrance, extraParams, templateInfo, termsAccepted, groupId, extraId);

        page2 = fragment;
        // Branches on the same termsAccepted field that was just reported.
        if (!page2.termsAccepted) {
            ToastUtils.show(R.string.woc);
            LiveGiftSubTermsCheckboxSetting setting = LiveGiftSubTermsCheckboxSetting.INSTANCE;
            if (setting.getValue() == setting.getSHAKE()) {
                // Shake the container sideways to point at the unchecked terms box
                SubPackageMultiMonthFragment shakePage = fragment;
                // 12dp is converted to pixels and truncated to a whole pixel before it is used as
                // the shake distance.
                float offset = (float) ((int) DisplayUtils3.dpToPx(12.0F));
                ViewGroup container = shakePage.containerLayout;
                // The keyframes swing left, right, left, right and settle back at 0 within 200 ms.
                // For example, if 12dp is 36px, the values are 0, -36, 36, -36, 36, 0.
                float[] offsets = new float[]{0.0F, -offset, offset, -offset, offset, 0.0F};
                ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", offsets);
                animator.setDuration(200L);
                // Stored on the fragment before starting, so the fragment keeps a handle to the
                // running animation.
                shakePage.shakeAnimator = animator;
                ObjectAnimator shakeAnimator = shakePage.shakeAnimator;
                if (shakeAnimator != null) {
                    ViewUtils5.startAnimator(shakeAnimator);
                }

                VibrationHelper.vibrate(shakePage.getContext());
            }
        } else {
            PackagePageViewModel purchaseModel = page2.packageViewModel;
            if (purchaseModel != null) {
                LiveData target = purchaseModel.productDetailLiveData;
                PGCSubscriptionProductDetailWithTemplateInfo detail = target != null
                        ? (PGCSubscriptionProductDetailWithTemplateInfo) target.getValue()
                        : null;

                // A tap with terms accepted but no product in productDetailLiveData does nothing
                // beyond the purchase report.
                if (detail != null) {
                    // Three elapsed times in ms since pageStartTime, termsShownTime and
                    // lastClickTime, each measured at this tap. For example, pageStartTime 10,000
                    // and a current time of 13,500 give a page duration of 3,500 ms.
                    long pageDuration = System.currentTimeMillis() - fragment.pageStartTime;
                    long termsDuration = System.currentTimeMillis() - fragment.termsShownTime;
                    long clickDuration = System.currentTimeMillis() - fragment.lastClickTime;
                    String showEntrance1 = fragment.pageArgs.showEntrance;
                    Map<String, String> extraParams1 = fragment.extraParams;
                    TemplateInfo templateInfo2 = detail.getTemplateInfo();
                    Boolean subscribed = fragment.isSubscribed;
                    // A null isSubscribed is reported as false.
                    boolean subscribedFlag = subscribed != null ? subscribed.booleanValue() : false;
                    Long group1 = fragment.pageArgs.groupId;
                    SubscriptionReporter.reportSelectAgreement(
                            showEntrance1,
                            extraParams1,
                            templateInfo2,
                            pageDuration,
                            clickDuration,
                            subscribedFlag,
                            termsDuration,
                            group1);

                    SubPackageMultiMonthFragment page3 = fragment;
                    PackagePageViewModel model2 = page3.packageViewModel;
                    if (model2 != null) {
                        // The pay state goes to in progress before the fetch starts;
                        // PayCompleteObserver sets it back to PAY_ENDED when the pay-complete
                        // event arrives.
                        PayState payInProgress = PayState.PAY_INPROGRESS;
                        model2.refundState.setValue(payInProgress);
                    }

                    LoadingIconButton loading = page3.payButton;
                    if (loading != null) {
                        loading.startLoading();
                    }

                    PackagePageViewModel model3 = fragment.packageViewModel;
                    if (model3 != null) {
                        Context context = button.getContext();
                        SubPackageMultiMonthFragment page4 = fragment;
                        PackageDetail detail1 = page4.pageArgs;
                        // The fetch uses the button's context, the selected product, and the page
                        // args' secUid, linkId and requestExtraParam. It also passes PACKAGE_PAGE
                        // as the page type and the productItems that MultiMonthDataObserver
                        // stored.
                        model3.fetchProductDetail(
                                context,
                                detail,
                                detail1.secUid,
                                detail1.linkId,
                                page4.extraParams,
                                detail1.requestExtraParam,
                                PageType18.PACKAGE_PAGE,
                                false,
                                page4.productItems);
                    }
                }
            }
        }
    }
}
