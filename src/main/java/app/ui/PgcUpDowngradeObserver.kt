/*
 * Fills the plan-change screen of the PGC up/downgrade fragment whenever a new product model
 * arrives. The work runs in a fixed order. First, a nonzero block status hides the package list
 * and shows a notice. Next, the current package's name, price and duration fill the labels. Then
 * the product list is pruned and handed to the adapter, and the refund flags reveal extra views.
 * Last, the view model receives the upgrade state and gets a package-info observer bound to the
 * fragment's view lifecycle.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment
import com.bytedance.android.livesdk.subscribe.model.RefundInfo
import com.ss.android.ugc.tiktok.lite.R

class PgcUpDowngradeObserver<T>(val fragment: SubUpdowngradePackageFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Only PgcUpdowngradeProductInfoModel values are expected here; any other value makes the
        // cast throw.
        val productModel = t as PgcUpdowngradeProductInfoModel

        val extraCallbackData = productModel.extraCallbackData
        if (extraCallbackData != null) {
            val planChangeBlockStatus = extraCallbackData.planChangeBlockStatus
            if (planChangeBlockStatus != null) {
                val intValue: Int = planChangeBlockStatus
                // Status 0 means no block. Status 1 shows uqc formatted with 24 and status 2 shows
                // uqb formatted with 48. Any other nonzero status still hides the list and shows
                // labelFour, but with an empty text.
                if (intValue != 0) {
                    val view = fragment.listContainer
                    if (view != null) {
                        LiveUtilsKt.setGone(view)
                    }

                    val textView = fragment.labelFour
                    if (textView != null) {
                        LiveUtilsKt.setVisible(textView)
                        var string = ""
                        if (intValue != 1) {
                            if (intValue == 2) {
                                string = DisplayUtils3.getStringFormatted(R.string.uqb, 48)
                            }
                        } else {
                            string = DisplayUtils3.getStringFormatted(R.string.uqc, 24)
                        }
                        textView.setText(string)
                    }
                }
            }
        }

        val extraCallbackData2 = productModel.extraCallbackData
        val changeType: Boolean
        // True only when callback data exists and its change type is 3 or 1; for example, a change
        // type of 2, or missing callback data, gives false.
        changeType = if (extraCallbackData2 == null) {
            false
        } else {
            var z = true
            val changeType = extraCallbackData2.changeType
            if (changeType != 3) {
                if (changeType != 1) {
                    z = false
                }
            }
            z
        }

        val sub: SubUpdowngradePackageFragment = fragment
        var state: PGCSubscriptionProductDetailWithTemplateInfo? = null
        // packageItems is overwritten on every change and becomes null when the callback data is
        // absent.
        sub.packageItems = extraCallbackData2?.preCheckAllowPath
        val productListInfo = productModel.productListInfo
        if (productListInfo != null) {
            // Linear search for the first product whose template names the current package. Later
            // duplicates are ignored. With no match, state stays null and the whole label block
            // below is skipped.
            val iterator = productListInfo.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.getTemplateInfo()?.packageId == sub.pageState.currentPackageId) {
                    state = next
                    break
                }
            }
        }

        if (state != null) {
            // When findPackageInfo returns null, the day and month counts stay 0 and the name
            // label is set to null.
            val findPackageInfo = sub.findPackageInfo(sub.pageState.currentPackageId)
            var arg = 0
            var months = 0
            if (findPackageInfo != null) {
                arg = findPackageInfo.dayCount
                months = findPackageInfo.monthCount
            }
            val textView = sub.labelOne
            if (textView != null) {
                textView.setText(findPackageInfo?.packageName)
            }
            val refundText = sub.labelTwo
            if (refundText != null) {
                // The price comes from getDisplayPrice with a false flag. It is passed to
                // buildStyledText together with whether the current template is one-time.
                val priceText = SubPayStatusUtils.getDisplayPrice(state, false)
                refundText.setText(
                    SpannableTextBuilder2.buildStyledText(
                        refundText,
                        SubPayStatusUtils.isOneTimeTemplate(state.getTemplateInfo()), priceText
                    )
                )
            }
            val textView2 = sub.labelThree
            if (textView2 != null) {
                // Joins a month phrase and a day phrase with " · ". For example, 2 months and 60
                // days gives the n_ plural for 2, the separator, then the n9 plural for 60. With 0
                // months, only the day phrase is shown.
                textView2.setText(
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append(
                            if (months > 0)
                                DisplayUtils3.getQuantityStringFormatted(
                                    R.plurals.n_, months, months
                                ) + " · "
                            else ""
                        ).append(
                            DisplayUtils3.getQuantityStringFormatted(R.plurals.n9, arg, arg)
                        )
                    )
                )
            }
        }

        val productListInfo2 = productModel.productListInfo
        var hasOffer: Boolean = false
        var offerText: String? = null
        if (productListInfo2 != null) {
            // This must run after the search above, because the filter rejects the current
            // package. The offer check and the adapter then work on the pruned list.
            ListUtils14.filterInPlace(productListInfo2, PgcDisplayablePackageFilter(fragment), false)
            hasOffer = SubPayStatusUtils.hasOfferInList(productListInfo2)
            val upDowngradePackageAdapter = fragment.packageAdapter
            if (upDowngradePackageAdapter != null) {
                val extraCallbackData3 = productModel.extraCallbackData
                // The extension tip follows the same nonzero block status that hid the package
                // list above.
                val showExtension: Boolean = extraCallbackData3 != null &&
                        extraCallbackData3.planChangeBlockStatus != null &&
                        extraCallbackData3.planChangeBlockStatus != 0
                upDowngradePackageAdapter.productInfo = productModel
                upDowngradePackageAdapter.showExtensionTip = showExtension
                upDowngradePackageAdapter.notifyDataSetChanged()
            }
            if (hasOffer) {
                // Offer text is built only when the pruned list has an offer and a free-trial
                // offer is found in it; otherwise it stays null.
                val offerText2 = SubPayStatusUtils.findFreeTrialOffer(productListInfo2)
                if (offerText2 != null) {
                    offerText = PgcOfferTextUtils.buildOfferText(offerText2, null)
                }
            }
        }

        val labelFive = fragment.labelFive
        // labelFive needs both eligibleForExtensionRefund and showExtensionRefundInstructions to
        // be true before it is shown with uqg.
        if (labelFive != null && productModel.extraCallbackData != null
            && productModel.extraCallbackData.templateListData != null
            && productModel.extraCallbackData.templateListData.refundInfo != null
            && productModel.extraCallbackData.templateListData.refundInfo.eligibleForExtensionRefund
            && productModel.extraCallbackData.templateListData.refundInfo != null
            && productModel.extraCallbackData.templateListData.refundInfo.showExtensionRefundInstructions
        ) {
            LiveUtilsKt.setVisible(labelFive)
            labelFive.setText(DisplayUtils3.getStringResource(R.string.uqg))
        }

        val bottomContainer = fragment.bottomContainer
        // The bottom container needs only showExtensionRefundInstructions, so it can appear while
        // labelFive stays as it was.
        if (bottomContainer != null && productModel.extraCallbackData != null
            && productModel.extraCallbackData.templateListData != null
            && productModel.extraCallbackData.templateListData.refundInfo != null
            && productModel.extraCallbackData.templateListData.refundInfo.showExtensionRefundInstructions
        ) {
            LiveUtilsKt.setVisible(bottomContainer)
        }

        val upDowngradePackageViewModel = fragment.viewModel
        if (upDowngradePackageViewModel != null) {
            // refundInfo is null whenever the callback data, the template list data or the refund
            // info is missing.
            var refundInfo: RefundInfo?
            if (productModel.extraCallbackData != null
                && productModel.extraCallbackData.templateListData != null
                && productModel.extraCallbackData.templateListData.refundInfo != null
            ) {
                // Copy the PGC refund flags into the common refund model
                val pGCRefundInfo = productModel.extraCallbackData.templateListData.refundInfo
                val refundInfo2 = RefundInfo()
                refundInfo2.showExtensionRefundInstructions = pGCRefundInfo.showExtensionRefundInstructions
                refundInfo2.eligibleForExtensionRefund = pGCRefundInfo.eligibleForExtensionRefund
                refundInfo = refundInfo2
            } else {
                refundInfo = null
            }
            // Every value passed here comes from the steps above, so this call must stay after
            // them.
            upDowngradePackageViewModel.updateUpgradeState(changeType, null, offerText, hasOffer, refundInfo, null)
        }
        val upDowngradePackageViewModel2 = fragment.viewModel
        if (upDowngradePackageViewModel2 != null) {
            val liveData = upDowngradePackageViewModel2.packageInfoState
            if (liveData != null) {
                // Adds a new PgcPackageUpdateObserver bound to the fragment's view lifecycle each
                // time this handler runs.
                liveData.observe(fragment.viewLifecycleOwner, PgcPackageUpdateObserver(fragment))
            }
        }
    }
}
