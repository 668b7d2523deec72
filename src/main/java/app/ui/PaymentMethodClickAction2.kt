package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Click handler for one payment method row, run as a no-argument function. The cell, row view,
 * method, row index and newChecked flag are captured at construction, and the cell's item, payment
 * info and view models are read only when invoke runs.
 */
class PaymentMethodClickAction2(
    private val cell: USPaymentInfoCell,
    private val view: PaymentMethodView,
    private val method: PaymentMethod,
    private val index: Int,
    private val newChecked: Boolean
) : Function0<Unit> {
    /**
     * Picks one outcome per click, in order: notice dialog, ignore, CCI card flow, add-card for
     * missing elements, sub-payment cashier sheet, select, deselect, or the add-new-card flow. The
     * two early returns below skip the boundView assignment at the end.
     */
    override fun invoke() {
        // The cast is to a nullable type, so a null item gives null, but a non-null item of any
        // other type throws ClassCastException.
        val listItem = cell.getItem() as USPaymentInfoListItem?
        val bonusItem = listItem?.bonusItem
        // isNotice is compared with true, so a null flag counts as false; when set, the click only
        // opens the sub-payment dialog.
        if (bonusItem != null && bonusItem.isNotice == true) {
            cell.showSubPaymentDialog(view.context)
            return
        }
        val bindInfo = method.bindInfo
        // A method whose bind info has non-empty button text is left alone here: no selection,
        // tracking or boundView update. Null or "" button text falls through.
        if (bindInfo != null) {
            val buttonText = bindInfo.buttonText
            if (buttonText != null && buttonText.length != 0) {
                return
            }
        }

        // When the clicked method matches the cell's current payment info, the row is refreshed
        // with that info before any branch runs, including branches that then open another flow.
        if (PaymentMethodUtils.isSameMethod(method, cell.paymentInfo?.paymentMethod)) {
            view.setPaymentInfo(cell.paymentInfo)
        }

        // Card-select style counts only when the helper enables it and card binding isn't disabled
        // for the cell; when true it blocks the CCI branch and admits the middle branch for any
        // id.
        val isCcdcSelectNeededAndShowed = CcdcPaymentHelper.isCcdcSelectStyleEnabled() && !cell.isCardBindDisabled()
        val isSeparateCardBind = PaymentMethodHelper.isSeparateCardBindAllowed(method.id)
        val isCciNormalType = CciPaymentHelper.isCciCashierType(method.id)

        // CCI branch, taken for CCI cashier ids only while card-select style is off. Without an
        // activity or a mapped entrance type nothing opens and no tracking is sent.
        if (isCciNormalType && !isCcdcSelectNeededAndShowed) {
            val activity = TuxDialogHelper.findActivity(view.context)
            if (activity != null) {
                // Missing bill info or payment methods pass null to toEntranceType, which leads to
                // the entranceType null check below.
                val entranceType = CciPaymentHelper.toEntranceType(cell.getAssemViewModel().billInfo?.paymentMethods?.cciCashierDisplayType)
                if (entranceType != null) {
                    val isCheckoutMode = cell.isCheckoutMode()
                    val viewContext = cell.itemView.context
                    // Opens the add-CCI-card flow with the activity's fragment manager and the
                    // cell's view models; the trailing 100 is passed as given.
                    PaymentInfoViewModel.openAddCciCard(
                        cell.getPaymentInfoViewModel(),
                        activity.supportFragmentManager,
                        method,
                        null,
                        cell.getAssemViewModel(),
                        entranceType,
                        null, null,
                        viewContext,
                        isCheckoutMode,
                        100
                    )
                    // True only when the cell's bonus item lists a method with the same id; a null
                    // anywhere on the chain gives false. Example: bonus methods with ids a and b,
                    // clicked id b, gives true.
                    val isInPref = (cell.getItem() as USPaymentInfoListItem?)?.bonusItem?.methods?.any { it.id == method.id } ?: false
                    val instance = EventTracker25.instance
                    // Tracking flags record whether extraInfo and balance are non-empty, as judged
                    // by StringParser.
                    val isNotEmpty = StringParser.isNotEmpty(method.extraInfo)
                    val isNotEmpty2 = StringParser.isNotEmpty(method.balance)
                    val unavailableCode = method.availability?.unavailableCode
                    val statusCode = method.availability?.statusCode
                    val bindStatus = method.bindInfo?.bindStatus
                    val hasAnyPromotionDesc = method.hasAnyPromotionDesc()
                    val params = cell.assemViewModel.trackingData.getTrackParams("c5101.d3860")
                    // CCI click event; the missing-elements argument is null here, unlike the
                    // missing-elements and select paths.
                    EventTracker25.trackPaymentClick(
                        instance,
                        method.typeName,
                        isNotEmpty,
                        index,
                        "payment_type",
                        isInPref,
                        isNotEmpty2,
                        unavailableCode,
                        statusCode,
                        bindStatus,
                        false,
                        null,
                        hasAnyPromotionDesc,
                        null,
                        params,
                        method,
                        method.isInstallment,
                        method.paymentServiceFeeInfo?.paymentPromotionInfo,
                        null, false, null, null,
                        cell.assemViewModel.pageSource,
                        1971712
                    )
                }
            }
        } else if ((method.id != "pm_pi_ccdc_all" && !isSeparateCardBind) || isCcdcSelectNeededAndShowed) {
            // Reached when the id isn't "pm_pi_ccdc_all" and separate binding isn't allowed, or
            // whenever card-select style applies. Inside, the first match wins; a checked row with
            // newChecked false does nothing except the boundView update.
            if (method.hasMissingElements()) {
                val activity = TuxDialogHelper.findActivity(view.context)
                if (activity != null) {
                    // Opens the add-new-card flow with a payment info freshly built for this
                    // method and the literal mode string.
                    PaymentInfoViewModel.openAddNewCard(
                        cell.getPaymentInfoViewModel(),
                        activity.supportFragmentManager,
                        method,
                        cell.getAssemViewModel(),
                        OrderSubmitAssemViewModel.createPaymentInfo(cell.getAssemViewModel(), method, null, null, null, null, 30),
                        "EDIT_ADDRESS",
                        null, null,
                        cell.isCheckoutMode(),
                        96
                    )
                }
                // This tracking sits outside the activity check, so it runs even when no activity
                // was found and no form opened.
                val isInPref = (cell.getItem() as USPaymentInfoListItem?)?.bonusItem?.methods?.any { it.id == method.id } ?: false
                val instance = EventTracker25.instance
                val isNotEmpty = StringParser.isNotEmpty(method.extraInfo)
                val isNotEmpty2 = StringParser.isNotEmpty(method.balance)
                val unavailableCode = method.availability?.unavailableCode
                val statusCode = method.availability?.statusCode
                val bindStatus = method.bindInfo?.bindStatus
                val hasAnyPromotionDesc = method.hasAnyPromotionDesc()
                // Three states: null when missingElements itself is null, otherwise the result of
                // hasMissingElements.
                val hasMissingElements = if (method.missingElements != null) method.hasMissingElements() else null
                val params = cell.assemViewModel.trackingData.getTrackParams("c5101.d3860")
                EventTracker25.trackPaymentClick(
                    instance,
                    method.typeName,
                    isNotEmpty,
                    index,
                    "payment_type",
                    isInPref,
                    isNotEmpty2,
                    unavailableCode,
                    statusCode,
                    bindStatus,
                    false,
                    null,
                    hasAnyPromotionDesc,
                    hasMissingElements,
                    params,
                    method,
                    method.isInstallment,
                    method.paymentServiceFeeInfo?.paymentPromotionInfo,
                    null, false, null, null,
                    cell.assemViewModel.pageSource,
                    1967616
                )
            } else if (cell.getPaymentInfoViewModel().canUnfoldSubPayments(cell.getAssemViewModel().paymentInfo, method)) {
                // Both the cashier sheet and its tracking need an activity; without one this click
                // has no visible effect.
                val activity = TuxDialogHelper.findActivity(view.context)
                if (activity != null) {
                    val halfScreenTitle = method.halfScreenTitle
                    // The sheet configuration takes the method's half-screen title and the small
                    // close icon; the numeric arguments are passed as given.
                    val sheetConfig = SheetConfig5(10, null, R.raw.icon_x_mark_small, halfScreenTitle)
                    val vh = view.context
                    PaymentInfoViewModel.openCashierWithParams(
                        cell.getPaymentInfoViewModel(),
                        vh,
                        method,
                        activity.supportFragmentManager,
                        cell.getAssemViewModel(),
                        SheetOptions2(sheetConfig, true, false, 8),
                        SheetHeight.HEIGHT_73,
                        null,
                        128
                    )
                    // Same bonus-list membership test as in the other branches.
                    val isInPref = (cell.getItem() as USPaymentInfoListItem?)?.bonusItem?.methods?.any { it.id == method.id } ?: false
                    val instance = EventTracker25.instance
                    val isNotEmpty = StringParser.isNotEmpty(method.extraInfo)
                    val isNotEmpty2 = StringParser.isNotEmpty(method.balance)
                    val unavailableCode = method.availability?.unavailableCode
                    val statusCode = method.availability?.statusCode
                    val bindStatus = method.bindInfo?.bindStatus
                    val hasAnyPromotionDesc = method.hasAnyPromotionDesc()
                    val params = cell.assemViewModel.trackingData.getTrackParams("c5101.d3860")
                    // Cashier-sheet click event, sent only after the sheet was requested.
                    EventTracker25.trackPaymentClick(
                        instance,
                        method.typeName,
                        isNotEmpty,
                        index,
                        "payment_type",
                        isInPref,
                        isNotEmpty2,
                        unavailableCode,
                        statusCode,
                        bindStatus,
                        false,
                        null,
                        hasAnyPromotionDesc,
                        null,
                        params,
                        method,
                        method.isInstallment,
                        method.paymentServiceFeeInfo?.paymentPromotionInfo,
                        null, false, null, null,
                        cell.assemViewModel.pageSource,
                        1971712
                    )
                }
            } else if (!view.isChecked()) {
                // The cell's selection is cleared before this row is checked, so no other row is
                // left checked.
                cell.clearSelection()
                view.setChecked(true)

                SettingsManager.LIZLLL()
                // Restore the sub payment method last picked for this method, if caching is enabled
                val subMethod = if (!SettingsManager.LIZ("ecom_checkout_sub_payment_selection_cache_config", true) || method.subPaymentMethods.isNullOrEmpty()) {
                    null
                } else {
                    // A method without an id can't key either cache, so no sub method is restored.
                    val methodId = method.id
                    if (methodId != null) {
                        val pm = cell.getPaymentInfoViewModel()
                        val ospVm = view.ospAssemViewModel
                        // The cashier cache is read when the view's osp view model exists and its
                        // payment info is a cashier one; otherwise the sub-payment cache. Example:
                        // id m1, cache m1 to s2, sub ids s1 and s2, gives s2.
                        val cachedId = if (ospVm != null && ospVm.paymentInfo?.isCashier() == true) pm.cashierSelections[methodId] else pm.subPaymentSelections[methodId]
                        val subList = method.subPaymentMethods
                        if (cachedId != null && subList != null) {
                            // A cached id that no longer matches any sub method gives null, so the
                            // payment falls back to no sub method.
                            subList.firstOrNull { it.id == cachedId }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                // Builds the new payment info from the method and the restored sub method, or
                // null, tagged with the "check click" label.
                val newPayInfo = OrderSubmitAssemViewModel.createPaymentInfo(
                    cell.getAssemViewModel(),
                    method,
                    null,
                    subMethod,
                    "check click",
                    null,
                    18
                )
                // Pushes the new payment info into the order view model; the flag arguments are
                // passed as given.
                OrderSubmitAssemViewModel.refreshPayment(
                    cell.getAssemViewModel(),
                    newPayInfo,
                    true,
                    false,
                    null, null, false, false, false, 252
                )
                // Same membership test as isInPref elsewhere, under another name.
                val isInternalMulti = (cell.getItem() as USPaymentInfoListItem?)?.bonusItem?.methods?.any { it.id == method.id } ?: false
                val instance = EventTracker25.instance
                val isNotEmpty = StringParser.isNotEmpty(method.extraInfo)
                val isNotEmpty2 = StringParser.isNotEmpty(method.balance)
                val unavailableCode = method.availability?.unavailableCode
                val statusCode = method.availability?.statusCode
                val bindStatus = method.bindInfo?.bindStatus
                val hasAnyPromotionDesc = method.hasAnyPromotionDesc()
                val hasMissingElements = if (method.missingElements != null) method.hasMissingElements() else null
                val params = cell.assemViewModel.trackingData.getTrackParams("c5101.d3860")
                // Selection event; it carries the three-state missing-elements value, like the
                // missing-elements path.
                EventTracker25.trackPaymentClick(
                    instance,
                    method.typeName,
                    isNotEmpty,
                    index,
                    "payment_type",
                    isInternalMulti,
                    isNotEmpty2,
                    unavailableCode,
                    statusCode,
                    bindStatus,
                    false,
                    null,
                    hasAnyPromotionDesc,
                    hasMissingElements,
                    params,
                    method,
                    method.isInstallment,
                    method.paymentServiceFeeInfo?.paymentPromotionInfo,
                    null, false, null, null,
                    cell.assemViewModel.pageSource,
                    1967616
                )
                // Pricing is recalculated after the selection, launched in the order view model's
                // viewModelScope, so that work is cancelled when the view model is cleared.
                val pricingHelper = IndependentPricingHelper.instance
                val billInfo = cell.getAssemViewModel().billInfo
                // Bill payment methods and params may be null when bill info is absent; the
                // trigger value marks a checked payment.
                IndependentPricingHelper.updatePricing(
                    pricingHelper,
                    method,
                    billInfo?.paymentMethods,
                    cell.getAssemViewModel().viewModelScope,
                    billInfo?.billInfoParams,
                    false, false,
                    SecondPayTrigger.OSP_CHECKED_PAYMENT.value,
                    112
                )
            } else if (newChecked) {
                // Deselect runs only for an already checked row when newChecked is true; it clears
                // the cell, unchecks the row and refreshes with null payment info, leaving no
                // method selected.
                cell.clearSelection()
                view.setChecked(false)
                OrderSubmitAssemViewModel.refreshPayment(cell.getAssemViewModel(), null, true, false, null, null, false, false, false, 252)
            }
        } else {
            // Final branch: card-select style off, id not a CCI type, and either "pm_pi_ccdc_all"
            // or an id that allows separate card binding. It opens the add-new-card flow with no
            // prebuilt payment info.
            val activity = TuxDialogHelper.findActivity(view.context)
            if (activity != null) {
                PaymentInfoViewModel.openAddNewCard(
                    cell.getPaymentInfoViewModel(),
                    activity.supportFragmentManager,
                    method,
                    cell.getAssemViewModel(),
                    null, null, null,
                    view.context,
                    cell.isCheckoutMode(),
                    56
                )
                // Tracking here needs an activity, as in the CCI and cashier paths.
                val isInPref = (cell.getItem() as USPaymentInfoListItem?)?.bonusItem?.methods?.any { it.id == method.id } ?: false
                val instance = EventTracker25.instance
                val isNotEmpty = StringParser.isNotEmpty(method.extraInfo)
                val isNotEmpty2 = StringParser.isNotEmpty(method.balance)
                val unavailableCode = method.availability?.unavailableCode
                val statusCode = method.availability?.statusCode
                val bindStatus = method.bindInfo?.bindStatus
                val hasAnyPromotionDesc = method.hasAnyPromotionDesc()
                val params = cell.assemViewModel.trackingData.getTrackParams("c5101.d3860")
                // Add-card click event, without the missing-elements flag.
                EventTracker25.trackPaymentClick(
                    instance,
                    method.typeName,
                    isNotEmpty,
                    index,
                    "payment_type",
                    isInPref,
                    isNotEmpty2,
                    unavailableCode,
                    statusCode,
                    bindStatus,
                    false,
                    null,
                    hasAnyPromotionDesc,
                    null,
                    params,
                    method,
                    method.isInstallment,
                    method.paymentServiceFeeInfo?.paymentPromotionInfo,
                    null, false, null, null,
                    cell.assemViewModel.pageSource,
                    1971712
                )
            }
        }
        // Runs after every branch that didn't return early, including ones where nothing opened
        // because no activity was found.
        cell.boundView = view
    }
}
