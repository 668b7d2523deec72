/*
 * Decides what a press of the order-submit pay button does by trying a fixed sequence of payment
 * paths and stopping at the first one that applies. create reads the order-submit view model's
 * state once, then checks these paths in order: a ready payment, an upgradable BNPL method,
 * activation, opening the selected method, the recommended installment panel, and the extra
 * payment flow. If none of those applies, it opens the cashier or scrolls to the payments module,
 * and then tracks the press. The fragment's view supplies the context and arguments for every
 * navigation. Every path returns ActionResult4.PAYMENT except the extra-flow case at the end of
 * step 6, which returns null.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings

/**
 * Holds the view models and fragment that create reads on each press; billInfo, trackParams and
 * the common params are read live from orderSubmitViewModel, not cached here.
 */
class PaymentButtonHandler(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment,
    val paymentInfoViewModel: PaymentInfoViewModel,
    val bottomViewModel: OspBottomViewModel
) : IdentityResultFactory {

    /**
     * eventType is forwarded to tracking and also selects branches: only "cci_free_info" can reach
     * the installment panel and the matching confirm event name. dot is passed through to
     * PaymentTracker unchanged.
     */
    override fun create(eventType: String, dot: String): ActionResult4? {
        // Without a view there is no context for routing or the cashier, so the press returns
        // PAYMENT without doing anything.
        val fragmentView = fragment.view ?: return ActionResult4.PAYMENT
        // Later branches use this one state snapshot for paymentInfo, while billInfo is re-read
        // from the view model each time.
        val state = orderSubmitViewModel.getState()

        // 1. Payment info is ready: start the payment directly
        if (state.paymentInfo?.isValidPayment() == true) {
            orderSubmitViewModel.startPayment(fragmentView.context, BundleHelper.findArgs(fragmentView), state.paymentInfo)
            // Unlike most other branches, tracking here depends on a config flag.
            if (AnchoredPaymentMethodConfig.getConfig().enableOspButtonLog) {
                PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)
            }
            return ActionResult4.PAYMENT
        }

        // 2. BNPL upgrade handling
        if (orderSubmitViewModel.billInfo?.paymentMethods?.supportsBnplUpgrade() == true) {
            // The candidates are the main method, then the sub method; listOfNotNull drops missing
            // ones, so the main method wins if both match.
            val bnplMethod = listOfNotNull(state.paymentInfo?.paymentMethod, state.paymentInfo?.subPaymentMethod)
                .firstOrNull { it.id == "pm_pi_ins_pipobnpl_c_d" && it.isUpgradable() }

            // If upgrades are supported but neither method matches, control falls through to
            // activation.
            if (bnplMethod != null) {
                val schema = bnplMethod.installmentInfo?.bnplUpgradeData?.bnplUpgradeEntranceSchema
                // With a null schema nothing opens, but the press is still tracked and counted as
                // handled.
                if (schema != null) {
                    SmartRouter.buildRoute(fragmentView.context, schema).open()
                }
                PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)
                return ActionResult4.PAYMENT
            }
        }

        // 3. Payment Activation Handling
        val renderData = orderSubmitViewModel.billInfo?.paymentMethods
        if (ActivateHelper.shouldActivate(state.paymentInfo?.paymentMethod, renderData)) {
            ActivateHelper.activate(
                fragmentView.context, state.paymentInfo?.paymentMethod,
                "order_submit",
                orderSubmitViewModel.trackParams,
                orderSubmitViewModel.paramsHelper.buildTrackValue("c7497.d4784", null)
            )
            // This event is tracked as "activate_to_pay" rather than eventType, and only when the
            // setting allows it.
            if (BnplHelper.getSettings().enableOspButtonTrack) {
                PaymentTracker.trackEvent("activate_to_pay", orderSubmitViewModel, dot, bottomViewModel)
            }
            return ActionResult4.PAYMENT
        }

        // 4. Open Payment Method logic
        if (paymentInfoViewModel.openPaymentMethod(fragmentView.context, state.paymentInfo?.paymentMethod, orderSubmitViewModel)) {
            PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)
            return ActionResult4.PAYMENT
        }

        // 5. Recommended installment button without token (CCI free info)
        val recommendButtons = orderSubmitViewModel.billInfo?.paymentMethods
            ?.renderData?.paymentPlaceOrderButton?.recommendInstallmentButton?.installmentButtonList

        // True when the button list is null, or its first element is null or has a null or empty
        // token.
        val isTokenEmpty = recommendButtons?.let { ListProtector.get(it, 0) }?.token.isNullOrEmpty()

        if (isTokenEmpty && eventType == "cci_free_info" &&
            EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton) {

            // First payment method with a CCI id
            val cciMethod = orderSubmitViewModel.billInfo?.paymentMethods?.paymentMethods
                ?.firstOrNull { InstallmentInfoHelper.isCciAllId(it.id) }

            val renderInfo = orderSubmitViewModel.billInfo?.paymentMethods?.renderData?.paymentPlaceOrderButton
            val firstButton = renderInfo?.recommendInstallmentButton?.installmentButtonList
                ?.let { ListUtils10.getFirstItem(it) }

            // Tracking happens here, before the token and CCI method checks, so it fires even when
            // no panel is shown.
            PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)

            val firstToken = firstButton?.token
            // If this check fails, control falls through to step 6 after the tracking above.
            if ((firstToken == null || firstToken.isEmpty()) && cciMethod != null) {
                // With no parent fragment, no panel is shown, yet PAYMENT is still returned below.
                val parentFragment = FragmentUtils.getParentFragment(fragment)
                if (parentFragment != null) {
                    // Any exception from getChildFragmentManager becomes null, which returns
                    // PAYMENT without showing a panel.
                    val fragmentManager = runCatching { parentFragment.getChildFragmentManager() }.getOrNull() ?: return ActionResult4.PAYMENT

                    val ordinal = ComponentType2.CONTINUE.ordinal
                    // Order matters: track params go in first, then the fixed keys, then the
                    // common params. A later putAll overwrites earlier keys, so a "previous_page"
                    // in the common params would replace "order_submit".
                    val enterParamsMap = HashMap<String, Any>()
                    orderSubmitViewModel.trackParams?.let { enterParamsMap.putAll(it) }
                    enterParamsMap["previous_page"] = "order_submit"
                    enterParamsMap["page_info"] = "add"
                    enterParamsMap.putAll(orderSubmitViewModel.getCommonParams(false))

                    val billInfo = orderSubmitViewModel.billInfo
                    val guaranteeInfo = billInfo?.paymentMethods?.guaranteeInfo
                    val address = orderSubmitViewModel.shippingAddress?.shippingAddress
                    val priceVal = billInfo?.summary?.total?.priceVal
                    val currency = orderSubmitViewModel.billInfo?.summary?.total?.currency
                    val preRiskParam = orderSubmitViewModel.billInfo?.preRiskParam
                    val isSupportedMethod = PaymentMethodIdHelper.isSupported(cciMethod.id)

                    // Shown with the CCI method and the first recommended button's tenure; that
                    // tenure is null if the list has no first item.
                    PaymentPanelLauncher.show(
                        fragmentManager,
                        cciMethod,
                        EnterParams(
                            null, null, ordinal, orderSubmitViewModel.billInfo?.paymentMethods, null, false,
                            orderSubmitViewModel.selectedInfo, enterParamsMap, null, null, address, priceVal, currency,
                            "ordersubmit", null, null, null, null, guaranteeInfo, null, false, preRiskParam, null,
                            false, orderSubmitViewModel.enterFrom, false, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, null, null, false, isSupportedMethod, null,
                            false, false, false
                        ),
                        scene = PaymentPanelScene.FILL_NEW_CCI_CARD_BR,
                        paymentInfo = orderSubmitViewModel.selectedInfo,
                        tenure = firstButton?.tenure
                    )
                }
                // PAYMENT is returned whether or not the panel could be shown.
                return ActionResult4.PAYMENT
            }
        }

        // 6. Extra payment flow (promotion merge, bind-and-pay)
        if (state.paymentInfo?.isExtraPaymentFlow() == true) {

            // Extra Promotion Flow
            if (PaymentPromotionConfig.isExtraPromotionFlow(state.paymentInfo?.paymentMethod) &&
                state.paymentInfo?.paymentMethod?.selectedSubPaymentMethodFlag == true) {

                // A null method skips this path and falls through to the bind-and-pay check.
                val method = state.paymentInfo?.paymentMethod?.extraPaymentData?.method
                if (method != null) {
                    orderSubmitViewModel.openPaymentMethod(fragmentView.context, method)
                    return ActionResult4.PAYMENT
                }
            }

            // Bind and Pay Logic
            if (state.paymentInfo?.paymentMethod?.bindAndPaySubItemConfig != null) {
                // The sub-method id is looked up by the main method's id.
                val subPaymentId = state.paymentInfo?.subMethodMap?.get(state.paymentInfo?.paymentMethod?.id)
                if (subPaymentId != null && EcomPipoReverseBindPayConfigSettings.isEnabled(subPaymentId)) {
                    val bindPaymentMethod = state.paymentInfo?.paymentMethod?.bindAndPaySubItemConfig?.bindPaymentMethod
                    if (bindPaymentMethod != null) {
                        orderSubmitViewModel.openPaymentMethod(fragmentView.context, bindPaymentMethod)
                    }
                    // This returns PAYMENT even when bindPaymentMethod is null and nothing opens.
                    return ActionResult4.PAYMENT
                }

                // No sub payment method mapped for the selected method
                if (state.paymentInfo?.subMethodMap == null ||
                    state.paymentInfo?.subMethodMap?.get(state.paymentInfo?.paymentMethod?.id) == null) {

                    orderSubmitViewModel.openCashier(fragmentView.context, false, BundleHelper.findArgs(fragmentView), "place_order")
                    return ActionResult4.PAYMENT
                }
            }

            // Valid payment info or pay optimization disabled: no result
            if (state.paymentInfo?.isValid == true || !CheckoutOptimizeSettings.isPayOptimizeEnabled()) {
                return null
            }

            orderSubmitViewModel.openCashier(fragmentView.context, false, BundleHelper.findArgs(fragmentView), "place_order")
            PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)
            return ActionResult4.PAYMENT
        }

        // 7. Payment module or cashier
        if (!CheckoutOptimizeSettings.isPayOptimizeEnabled() &&
            orderSubmitViewModel.billInfo?.paymentMethods?.pullCashierIfNotSelect != true) {
            if (OspDesignConfigs.getConfig().placeOrder) {
                if (FeatureFlag11.isHybridFlowOptEnabled()) {
                    // The scroll is deferred through withState; the 118 is passed on as is.
                    orderSubmitViewModel.withState(
                        ActionCallback2(orderSubmitViewModel, { orderSubmitViewModel.scrollToModule("payment_methods") }, 118)
                    )
                } else {
                    orderSubmitViewModel.scrollToModule("payment_methods")
                }
            } else {
                orderSubmitViewModel.openCashier(fragmentView.context, false, BundleHelper.findArgs(fragmentView))
            }
        } else {
            // pullCashier is true only when CashierSettings is enabled and no method is marked
            // selected; a null paymentInfo also counts as not selected.
            val pullCashier = CashierSettings.isEnabled() && state.paymentInfo?.isPaymentMethodSelected() != true
            orderSubmitViewModel.openCashier(
                fragmentView.context, false, BundleHelper.findArgs(fragmentView), "place_order",
                pullCashier = pullCashier
            )
        }

        // 8. Supported bill info: track only
        val billInfo = orderSubmitViewModel.billInfo
        // Step 7 never returns, so this check always runs after the cashier opens or the scroll
        // happens.
        if (billInfo != null && BillInfoParamsBuilder.isSupportedVersion(billInfo)) {
            PaymentTracker.trackWithParams(orderSubmitViewModel.getCommonParams(false))
            PaymentTracker.trackEvent(eventType, orderSubmitViewModel, dot, bottomViewModel)
            return ActionResult4.PAYMENT
        }

        // 9. Final Fallback (Send Event)
        val confirmEventName = if (eventType == "cci_free_info") "cci_free_info" else "add_payment_method"
        val commonParams = orderSubmitViewModel.getCommonParams(false)
        // The original trigger page is added only when it is non-empty, so an empty value leaves
        // commonParams without that key.
        if (StringUtils3.isNotEmpty(orderSubmitViewModel.originalTriggerPage)) {
            commonParams["original_trigger_page_name"] = orderSubmitViewModel.originalTriggerPage
        }

        PaymentTracker.sendEvent(
            confirmEventName, "confirm", commonParams, null,
            trackValue = orderSubmitViewModel.paramsHelper.currentTrackValue()
        )

        return ActionResult4.PAYMENT
    }
}
