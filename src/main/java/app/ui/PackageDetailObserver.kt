/*
 * Turns each newly selected subscription package into updates on the owning fragment. The emitted
 * value is cast to a product detail, the fragment's click time and cached flag are updated, and
 * the subscribe button label is chosen. The fragment's view model then gets subtitle, renewal,
 * trial and price data. A one-time automatic subscribe runs at the end.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class PackageDetailObserver<T>(val fragment: SubPackageMultiMonthFragment) : Observer<Any?> {
    @Override
    override fun onChanged(productDetail: Any?) {


        // A null emission passes through as null; any non-null value of another type throws
        // ClassCastException here.
        val detailWithTemplateInfo = productDetail as SubscriptionProductDetailWithTemplateInfo?
        Logger.log("SubPackageNative", "Selected product id: ${detailWithTemplateInfo?.templateInfo?.iapId}")
        fragment.lastClickTime = System.currentTimeMillis()
        // Three-state flag: null becomes false on the first change, false becomes true on the
        // second, and true stays true on every later one.
        if (fragment.cachedFlag == null) fragment.cachedFlag = false
        else if (!fragment.cachedFlag!!) {
            fragment.cachedFlag = true
        }


        val showSubscribedLongPressedHint = detailWithTemplateInfo?.templateInfo.isRecurring()
        val button = fragment.subscribeButton
        // Label order: a non-blank subscribe label from the tag info, then the default string when
        // there is no detail or no promotion label, otherwise the promotion label.
        button?.setText(
                if (detailWithTemplateInfo?.templateInfo?.tagInfo?.packageSubscribeButton.hasText()) {
                    detailWithTemplateInfo?.templateInfo?.tagInfo?.packageSubscribeButton
                } else if (detailWithTemplateInfo == null || detailWithTemplateInfo.templateInfo?.tagInfo?.promotionButton.isNullOrEmpty()) {
                    fragment.getString(R.string.puq)
                } else {
                    detailWithTemplateInfo.templateInfo?.tagInfo?.promotionButton
                })
        val vm = fragment.packageViewModel
        if (vm != null) {
            vm.updatePackageDetail(
                    null,
                    null,
                    showSubscribedLongPressedHint = showSubscribedLongPressedHint,
                    subtitle = detailWithTemplateInfo?.templateInfo?.tagInfo?.promotionTermDesc?.let { list ->
                        if (list.size > 0) {
                            // Subtitle is null when there are no promotion terms and empty for an
                            // empty list. Otherwise it is the built offer text, or the first term
                            // when there is no offer info.
                            val offerInfo = detailWithTemplateInfo?.templateInfo?.offerInfo
                            if (offerInfo != null) {
                                offerInfo.buildOfferText(detailWithTemplateInfo?.subscriptionProductDetail)
                            } else {
                                ListProtector.get(list, 0)
                            }
                        } else ""
                    },
                    renewalPeriodInMonths = detailWithTemplateInfo?.templateInfo?.renewalPeriod,
                    isFreeTrial7Days = detailWithTemplateInfo?.isFreeTrial7Days() ?: false,
                    formattedPrice = detailWithTemplateInfo.getDisplayPrice())
        }
        // Setting pendingRefresh after the automatic check-and-click stops later emissions from
        // repeating it while the flag stays true.
        if (fragment.changePriceEmailEnabled && !fragment.pendingRefresh) {
            fragment.checkBox?.setChecked(true)
            fragment.subscribeButton?.performClick()
            fragment.pendingRefresh = true
        }
    }
}
