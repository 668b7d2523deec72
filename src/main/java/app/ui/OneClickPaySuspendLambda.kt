/*
 * Runs a one-click purchase from the SKU panel: it fetches bill info through the view model's
 * oneClickPayManager, posts the result to the panel, and then either starts payment or resets the
 * buy button. With bill info and a manager, a cashier-flow manager either opens the method
 * selector or confirms the already selected payment. Otherwise the stored payment id or token is
 * matched against the bill's payment methods to choose between manual selection, Google Pay, a
 * user-input result or an immediate success. The manager's isPaying flag prevents a second start,
 * a fresh sessionId tags each attempt's init event, and every outcome reaches the manager through
 * callbacks.
 */
package app.ui

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.RdOneClickPayEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuBottomAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem
import java.util.UUID

/**
 * Body of the coroutine started by `ISkuBottomCommon.oneClickPay`: loads the bill
 * info for the selected SKU and then starts the one-click payment flow.
 */
internal suspend fun runOneClickPay(owner: ISkuBottomCommon, request: SkuPurchaseParams) {
    // Paired with MethodTracer.end at the close of the function under the same label.
    MethodTracer.begin("ISkuBottomCommon@2a5f.oneClickPay\$1\$1")
    val contentView = (owner as UISlotAssem).contentView
    // Falls back to "unknown" when the assem has no content view; the name is later stored on the
    // manager as its source page.
    val pageName = contentView?.let { ViewTracking.pageNameOf(it) } ?: "unknown"
    val panel = owner as SkuPanelBaseAssem
    val loader = panel.viewModel.oneClickPayManager
    // Bill info is null when the view model has no manager or the fetch gives no response, and
    // that leads to the buy-button reset branch at the end.
    val billInfo: BillInfoData? = if (loader == null) {
        null
    } else {
        val response = loader.fetchBillInfo(
            panel.viewModel, request, null, null,
            ChangeInfo(ChangeType.DEFAULT.value, null, null, null), false
        )
        response?.data
    }
    val panelViewModel = panel.viewModel
    // The panel receives the bill update even when billInfo is null, so onBillInfoLoaded also sees
    // a failed load.
    SkuPanelEvents.post(panel.panelEventTarget(), SkuBillUpdateAction(null)) {
        panelViewModel.onBillInfoLoaded(billInfo)
    }
    if (billInfo != null && panel.viewModel.oneClickPayManager != null) {
        val checkManager = panel.viewModel.oneClickPayManager
        // In the cashier flow, a missing selected payment method opens the selector; otherwise the
        // selected one is confirmed directly.
        if (checkManager != null && checkManager.useCashierFlow()) {
            val manager = panel.viewModel.oneClickPayManager
            if (manager != null) {
                val hostContext = panel.hostContext()
                val vm = panel.viewModel
                // A payment already in progress is not started again.
                if (!manager.isPaying) {
                    manager.sourcePageName = pageName
                    manager.isPaying = true
                    val payContext = manager.payContext
                    if (payContext != null) {
                        manager.sessionId = UUID.randomUUID().toString()
                        // Missing payment or order ids are reported as "unknown", so the init
                        // event is still sent.
                        RdOneClickPayEvent(
                            "init", manager.sessionId,
                            payContext.paymentId ?: "unknown",
                            payContext.mainOrderId ?: "unknown",
                            null, null, null, null, null, null, null,
                            manager.eventSource ?: "unknown"
                        ).report()
                        val paymentInfo = vm.selectedPaymentInfo
                        if (paymentInfo == null) {
                            val trackParams = OneClickPayManager.buildTrackParams(vm)
                            OneClickPaymentLauncher.selectPaymentMethod(
                                manager.context, billInfo, trackParams, true, vm.buildPaymentInfo()
                            ) { result -> manager.onPaymentMethodSelected(vm, billInfo, trackParams, result) }
                        } else {
                            OneClickPaymentLauncher.confirmPayment(
                                hostContext, paymentInfo, billInfo, { }
                            ) { result -> manager.onPaymentConfirmed(vm, billInfo, result) }
                        }
                    }
                }
            }
        } else {
            val manager = panel.viewModel.oneClickPayManager
            if (manager != null) {
                val vm = panel.viewModel
                // A payment already in progress is not started again.
                if (!manager.isPaying) {
                    manager.sourcePageName = pageName
                    manager.isPaying = true
                    val payContext = manager.payContext
                    if (payContext != null) {
                        val trackParams = OneClickPayManager.buildTrackParams(vm)
                        manager.sessionId = UUID.randomUUID().toString()
                        val paymentId = payContext.paymentId
                        val paymentToken = payContext.paymentToken
                        val query = PaymentMethodQuery(billInfo, paymentId, paymentToken, trackParams)
                        RdOneClickPayEvent(
                            "init", manager.sessionId,
                            payContext.paymentId ?: "unknown",
                            payContext.mainOrderId ?: "unknown",
                            null, null, null, null, null, null, null,
                            manager.eventSource ?: "unknown"
                        ).report()
                        val payContextHost = manager.context
                        val onResolved: (PaymentMethodResult) -> Unit = { result ->
                            manager.onOneClickPaymentMethodResolved(vm, billInfo, trackParams, result)
                        }
                        // onResult tags every result with this one consultation object; because
                        // the lambda holds the same instance, setting manualSelection further down
                        // is visible in the results delivered after it.
                        val consultationId = billInfo.paymentMethods?.consultationId
                        val consultation = ConsultationState(consultationId, false)
                        val onResult: (PaymentMethodResult) -> Unit = { result ->
                            onResolved(result.copy(consultation = consultation))
                        }
                        // Logged before previous_page is set, so the line shows the params exactly
                        // as buildTrackParams returned them.
                        OneClickPayLogger.log("origin OneClickPayment trackParams $trackParams")
                        trackParams["previous_page"] = "sku"
                        val methodsData = billInfo.paymentMethods
                        // Stored methods are matched by token, the others by id; only usable ones count.
                        val method: PaymentMethod? = if (paymentId != null || paymentToken != null) {
                            if (PaymentTokens.isPresent(paymentToken)) {
                                methodsData?.storedMethods?.firstOrNull {
                                    it.token == paymentToken &&
                                        it.availability?.isAvailable == true &&
                                        it.isSupported()
                                }
                            } else {
                                methodsData?.paymentMethods?.firstOrNull {
                                    it.id == paymentId &&
                                        it.availability?.isAvailable == true &&
                                        it.isSupported()
                                }
                            }
                        } else {
                            null
                        }
                        OneClickPayLogger.log("getPaymentMethodInfo id: ${query.paymentId} token: ${query.paymentToken}")
                        OneClickPayLogger.log("getPaymentMethodInfo found $method")
                        if (method == null) {
                            consultation.manualSelection = true
                            OneClickPaymentLauncher.selectPaymentMethod(
                                payContextHost, query.billInfo, trackParams, false, null, onResult
                            )
                        } else if (query.paymentId == "pm_pi_ptw_googlepay_c_d" && GooglePaySettings.isEnabled()) {
                            val bill = query.billInfo
                            val priceVal = bill.summary?.total?.priceVal ?: "0"
                            val currency = query.billInfo.summary?.total?.currency ?: ""
                            OneClickPaymentLauncher.launchGooglePay(
                                payContextHost, bill.paymentMethods, priceVal, currency
                            ) { info -> onResult(PaymentMethodResult(PaymentStatus.SUCCESS, info, method, null)) }
                        } else {
                            val neededElementDTOS = method.neededElementDTOS
                            val id = method.id
                            // Methods that still need user input, other than cards, cannot be paid in one click.
                            if (neededElementDTOS != null && neededElementDTOS.isNotEmpty() &&
                                (id == null || !id.startsWith("pm_pi_ccdc_"))
                            ) {
                                onResult(PaymentMethodResult(PaymentStatus.REQUIRES_USER_INPUT))
                            } else {
                                // Only the queried id and token are filled in; every other field
                                // is null.
                                val info = PaymentMethodInfo(
                                    query.paymentId, query.paymentToken, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null
                                )
                                onResult(PaymentMethodResult(PaymentStatus.SUCCESS, info, method, null))
                            }
                        }
                    }
                }
            }
        }
    } else {
        (owner as SkuBottomAssem).updateBuyButton(1)
        // Reached when the bill info or the manager is missing: the buy button is updated and the
        // view model's one-click paying state is cleared.
        panel.viewModel.setOneClickPaying(false)
    }
    MethodTracer.end("ISkuBottomCommon@2a5f.oneClickPay\$1\$1")
}
