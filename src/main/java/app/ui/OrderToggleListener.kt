/*
 * Reacts to check-box toggles on the order summary: kinds 0 to 2 handle a bonus toggle and kind 3
 * an insurance toggle. The four captured fields hold different objects for each kind. The
 * constructor takes them in the order captured2, captured1, captured0, captured3, so arguments
 * must be passed in that order. Bonus handlers write the checked state into their view model and
 * call refreshOrder with a USE_BONUS change only when the BonusInfo says the bonus can be
 * redeemed. The insurance handler updates the view model's insurance map, sends a tracking event
 * and then refreshes the order with an INSURANCE_INFO change.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderToggleListener(var captured2: Any?, var captured1: Any?, var captured0: Any?, var captured3: Any?, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Kind 0: captured0 is the BonusInfo, captured1 the fragment, captured2 the view and captured3
     * the event parameters. A null or false redeemCanBeUsed skips the view-model update, but the
     * event binding below still runs.
     */
    fun onCheckedChanged0(`$s`: OrderToggleListener, compoundButton: CompoundButton, z: Boolean) {
        val redeemCanBeUsed = (`$s`.captured0 as BonusInfo).redeemCanBeUsed
        if (redeemCanBeUsed == true) {
            val uSHalfPageOrderSummaryFragment = `$s`.captured1 as USHalfPageOrderSummaryFragment
            uSHalfPageOrderSummaryFragment.viewModel4.bonusSelected = compoundButton.isChecked
            uSHalfPageOrderSummaryFragment.viewModel4.refreshOrder(changeInfo = ChangeInfo(ChangeType.USE_BONUS.getValue(), null, null, null))
        }
        ViewEventBinder3.bind(`$s`.captured2 as CheckableView, ActionParams(), OspLambda(`$s`.captured1 as USHalfPageOrderSummaryFragment, `$s`.captured3 as HashMap<String, Any>, 10))
    }

    /**
     * Kind 1: the view sits in captured1 and the cell in captured2, the reverse of kind 0. Unlike
     * kinds 0 and 2, both event bindings run only when the bonus is redeemable.
     */
    fun onCheckedChanged1(`$s`: OrderToggleListener, compoundButton: CompoundButton, z: Boolean) {
        val redeemCanBeUsed = (`$s`.captured0 as BonusInfo).redeemCanBeUsed
        if (redeemCanBeUsed == true) {
            ViewEventBinder3.bind(`$s`.captured1 as CheckableView, ActionParams(), OspLambda(`$s`.captured2 as PlatformDiscountsCell, `$s`.captured3 as HashMap<String, Any>, 17))
            val platformDiscountsCell = `$s`.captured2 as PlatformDiscountsCell
            ViewEventBinder3.bind(`$s`.captured1 as CheckableView, ActionMarker(), OspLambda(compoundButton, platformDiscountsCell, 18))
            (`$s`.captured2 as PlatformDiscountsCell).viewModel3.bonusChanged = true
            (`$s`.captured2 as PlatformDiscountsCell).viewModel3.bonusSelected = compoundButton.isChecked
            (`$s`.captured2 as PlatformDiscountsCell).viewModel3.refreshOrder(changeInfo = ChangeInfo(ChangeType.USE_BONUS.getValue(), null, null, null))
        } else {
            // Bonus cannot be redeemed: revert the toggle and explain why
            compoundButton.isChecked = !z
            // Without a nonRedeemReason the toggle is still reverted, but no toast is shown and no
            // accessibility action is bound.
            val bonusInfo = `$s`.captured0 as BonusInfo
            val nonRedeemReason = bonusInfo.nonRedeemReason
            if (nonRedeemReason != null) {
                val view = `$s`.captured1 as CheckableView
                val toast = ToastBuilder(view)
                toast.setMessage(nonRedeemReason)
                toast.setDuration(3000L)
                toast.show()
                ViewEventBinder3.bind(view, AccessibilityAction(), OrderSubmitCallback(bonusInfo, 48))
                return
            }
        }
    }

    /**
     * Kind 2: captured1 is the USPlatformDiscountsCell and captured2 the view. An open popup is
     * dismissed before the selection changes, and, as in kind 0, the event binding runs whether or
     * not the bonus is redeemable.
     */
    fun onCheckedChanged2(`$s`: OrderToggleListener, compoundButton: CompoundButton, z: Boolean) {
        val redeemCanBeUsed = (`$s`.captured0 as BonusInfo).redeemCanBeUsed
        if (redeemCanBeUsed == true) {
            val popup = (`$s`.captured1 as USPlatformDiscountsCell).popup
            if (popup != null) {
                popup.dismiss()
            }
            val uSPlatformDiscountsCell = `$s`.captured1 as USPlatformDiscountsCell
            uSPlatformDiscountsCell.viewModel7.bonusSelected = compoundButton.isChecked
            uSPlatformDiscountsCell.viewModel7.refreshOrder(changeInfo = ChangeInfo(ChangeType.USE_BONUS.getValue(), null, null, null))
        }
        ViewEventBinder3.bind(`$s`.captured2 as CheckableView, ActionParams(), OspLambda(`$s`.captured1 as USPlatformDiscountsCell, `$s`.captured3 as HashMap<String, Any>, 77))
    }

    /**
     * Kind 3: captured0 is the optional view model, captured1 the selector view, captured2 the
     * optional InsuranceInfo and captured3 the optional SkuInfoVO. Every view-model step is
     * skipped when captured0 is null, yet the tracking event is still sent, in that case with an
     * empty map.
     */
    fun onCheckedChanged3(`$s`: OrderToggleListener, compoundButton: CompoundButton, z: Boolean) {
        if (z) {
            val viewModel = `$s`.captured0 as OrderSubmitAssemViewModel?
            if (viewModel != null) {
                val insuranceKey = (`$s`.captured1 as InsuranceSelectorView).insuranceKey
                val insuranceInfo = `$s`.captured2 as InsuranceInfo?
                val selectedInfo = if (insuranceInfo != null) {
                    // Copies captured2 keeping every field except the selection type, which
                    // becomes USER_SELECTED; a null captured2 stores null under the key.
                    insuranceInfo.copy(insuranceInfo.insuranceType, insuranceInfo.insuranceProtectionCode, insuranceInfo.insuranceProtectionType,
                            insuranceInfo.description, insuranceInfo.introduceUrl, insuranceInfo.priority, insuranceInfo.insuranceProductId,
                            insuranceInfo.insuranceProductName, insuranceInfo.insuranceProductNameEn, InsuranceSelectionType.USER_SELECTED.getValue(),
                            insuranceInfo.insuranceProductNameLocale, insuranceInfo.insurancePremiumPayment, insuranceInfo.insurancePremium,
                            insuranceInfo.insurancePremiumBeforePromotion, insuranceInfo.insurancePrice, insuranceInfo.currency,
                            insuranceInfo.insurancePartnerId, insuranceInfo.insurancePartnerName, insuranceInfo.promotionId,
                            insuranceInfo.insurancePayType, insuranceInfo.protectionPriority, insuranceInfo.abnormalDescription,
                            insuranceInfo.toast, insuranceInfo.billPreSpiltSkuSalePrice, insuranceInfo.currencySymbol)
                } else {
                    null
                }
                // Right after this put, selectedInsuranceKey is set to the same key; only the
                // checked branch does that, so unchecking leaves the selected key as it was.
                viewModel.insuranceInfoMap.put(insuranceKey, selectedInfo)
            }
            (`$s`.captured0 as OrderSubmitAssemViewModel?)?.selectedInsuranceKey = (`$s`.captured1 as InsuranceSelectorView).insuranceKey
        } else {
            val viewModel = `$s`.captured0 as OrderSubmitAssemViewModel?
            if (viewModel != null) {
                // Unchecking copies the selector view's own insuranceInfo rather than captured2,
                // marking it INVERT_SELECTED.
                val selectorView = `$s`.captured1 as InsuranceSelectorView
                val insuranceKey = selectorView.insuranceKey
                val insuranceInfo = selectorView.insuranceInfo
                val invertedInfo = if (insuranceInfo != null) {
                    insuranceInfo.copy(insuranceInfo.insuranceType, insuranceInfo.insuranceProtectionCode, insuranceInfo.insuranceProtectionType,
                            insuranceInfo.description, insuranceInfo.introduceUrl, insuranceInfo.priority, insuranceInfo.insuranceProductId,
                            insuranceInfo.insuranceProductName, insuranceInfo.insuranceProductNameEn, InsuranceSelectionType.INVERT_SELECTED.getValue(),
                            insuranceInfo.insuranceProductNameLocale, insuranceInfo.insurancePremiumPayment, insuranceInfo.insurancePremium,
                            insuranceInfo.insurancePremiumBeforePromotion, insuranceInfo.insurancePrice, insuranceInfo.currency,
                            insuranceInfo.insurancePartnerId, insuranceInfo.insurancePartnerName, insuranceInfo.promotionId,
                            insuranceInfo.insurancePayType, insuranceInfo.protectionPriority, insuranceInfo.abnormalDescription,
                            insuranceInfo.toast, insuranceInfo.billPreSpiltSkuSalePrice, insuranceInfo.currencySymbol)
                } else {
                    null
                }
                viewModel.insuranceInfoMap.put(insuranceKey, invertedInfo)
            }
        }
        val viewModel = `$s`.captured0 as OrderSubmitAssemViewModel?
        val params: HashMap<String, Any> = if (viewModel != null) {
            val trackParams = viewModel.buildTrackParams(false)
            // captured2 may be null here, and then module_status is not sent.
            val insuranceInfo = `$s`.captured2 as InsuranceInfo?
            val selectorView = `$s`.captured1 as InsuranceSelectorView
            val skuInfo = `$s`.captured3 as SkuInfoVO?
            if (insuranceInfo != null) {
                trackParams.put("module_status", insuranceInfo.selectInsuranceStatus(false))
            }
            // module_type reads the check box's current state rather than z: "circle" when it is
            // checked, otherwise "cancel".
            trackParams.put("module_type", if (selectorView.insuranceCheckBox.isChecked) "circle" else "cancel")
            // original_price uses originalPrice when isNotEmpty accepts it, otherwise salePrice,
            // or an empty string without one. Example: if isNotEmpty rejects originalPrice and
            // salePrice is "9.99", both prices go out as "9.99".
            if (StringUtils.isNotEmpty(skuInfo?.originalPrice)) {
                val originalPrice = skuInfo?.originalPrice
                if (originalPrice != null) {
                    trackParams.put("original_price", originalPrice)
                }
            } else {
                trackParams.put("original_price", skuInfo?.salePrice ?: "")
            }
            trackParams.put("sale_price", skuInfo?.salePrice ?: "")
            trackParams
        } else {
            HashMap()
        }
        // The event is sent before the refresh; with no view model it goes out with an empty
        // parameter map and no refresh follows.
        EventTracker25.trackEvent("protection", params)
        (`$s`.captured0 as OrderSubmitAssemViewModel?)?.refreshOrder(changeInfo = ChangeInfo(ChangeType.INSURANCE_INFO.getValue(), null, null, null))
    }

    // Dispatches to the handler selected by kind
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        // Kinds other than 0 to 3 do nothing.
        when (this.kind) {
            0 -> onCheckedChanged0(this, compoundButton, z)
            1 -> onCheckedChanged1(this, compoundButton, z)
            2 -> onCheckedChanged2(this, compoundButton, z)
            3 -> onCheckedChanged3(this, compoundButton, z)
        }
    }
}
