/*
 * Reacts to a product selection in the multi-month fragment. It logs the id, stamps the click
 * time, and advances the fragment's isSubscribed flag. It then sets the subscribe button text and
 * pushes the derived offer text, price, renewal and trial state into the package view model. For
 * the change-price email flow, it also auto-submits once.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class FragmentProductObserver<T>(
    val fragment: SubPackageMultiMonthFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        val typed = value as PGCSubscriptionProductDetailWithTemplateInfo?
        LiveLogger.log("SubPackageNative", "Selected product id: ${typed?.templateInfo?.iapId}")
        fragment.lastClickTime = System.currentTimeMillis()
        // Acts as a tri-state flag: null becomes false on the first selection, false becomes true
        // on the next, and true stays true.
        if (fragment.isSubscribed == null) {
            fragment.isSubscribed = false
        } else if (fragment.isSubscribed == false) {
            fragment.isSubscribed = true
        }
        val isOneTime = PgcSubscriptionHelper.isOneTimeTemplate(typed?.templateInfo)
        fragment.subscribeButton?.let { button ->
            val packageSubscribeButton = typed?.templateInfo?.tagInfo?.packageSubscribeButton
            // Priority: the package button text if TextChecks finds text, else a non-empty
            // promotion button text, else the string resource.
            button.setText(
                if (TextChecks.hasText(packageSubscribeButton)) {
                    typed?.templateInfo?.tagInfo?.packageSubscribeButton
                } else {
                    typed?.templateInfo?.tagInfo?.promotionButton?.takeIf { !it.isNullOrEmpty() }
                        ?: fragment.getString(R.string.puq)
                }
            )
        }
        fragment.packageViewModel?.let { model ->
            val text = typed?.templateInfo?.tagInfo?.promotionTermDesc?.let { terms ->
                if (terms.size > 0) {
                    val offerInfo = typed.templateInfo?.offerInfo
                    if (offerInfo != null) {
                        // Offer text built from the offer info takes precedence over the first
                        // listed term.
                        PgcOfferTextUtils.buildOfferText(offerInfo, typed.subscriptionProductDetail)
                    } else {
                        ListProtector.get(terms, 0)
                    }
                } else {
                    ""
                }
            }
            // The renewal period is passed through as it is, even when null; the free trial value
            // is false when there is no selection.
            PackagePageViewModel.updatePackageState(
                model, null, null, isOneTime, text, null, null,
                typed?.templateInfo?.renewalPeriod,
                typed?.let { PgcSubscriptionHelper.isFreeTrial7Days(it) } ?: false,
                PriceTextUtils.getPriceDisplay(typed), null, null, 3168
            )
        }
        // Checks the box and clicks subscribe automatically; setting isLoading afterwards keeps
        // later selections from repeating this.
        if (fragment.isChangePriceEmail && !fragment.isLoading) {
            fragment.checkBox?.setChecked(true)
            fragment.subscribeButton?.performClick()
            fragment.isLoading = true
        }
    }
}
