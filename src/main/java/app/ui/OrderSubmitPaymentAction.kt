/*
 * Starts the payment step of order submission for a given OrderSubmitState and picks one flow from
 * the chosen payment method. It first marks the save choice and derives the price version and
 * installment plan from the bill. It then builds a summary and, under a feature flag, pushes an
 * "init" state update. The flows are tried in this order: PayPal, Blik, the two Venmo ids, EC
 * payment, then unbound Google Pay, and each one's callback gets the same start time, context,
 * save, index and source values. When none of them match, the order is submitted directly, split
 * by whether the selection uses the new flow.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.functions.Function1

/**
 * Holds the inputs for one submission attempt and is run as a function of the current state. Apart
 * from viewModel, the fields pass through unchanged to whichever flow runs. A null context stops
 * the PayPal and Blik flows, and chooseSave must be exactly true to mark saving.
 */
class OrderSubmitPaymentAction(
    val context: Context?,
    val viewModel: OrderSubmitAssemViewModel,
    val chooseSave: Boolean?,
    val autoSave: Boolean?,
    val index: Int?,
    val source: String?,
) : Function1<OrderSubmitState, Unit> {

    override fun invoke(orderSubmitState: OrderSubmitState) {
        val paymentInfo: PaymentInfo? = orderSubmitState.paymentInfo

        // The save choice is written into the shared paymentInfo object before the price check and
        // the state update, so every later step that receives paymentInfo sees it. A null or false
        // chooseSave leaves the existing flag untouched.
        if (chooseSave == true && paymentInfo != null) {
            paymentInfo.paymentMethodInfo?.setChooseSave(true)
        }

        val helper: PipoBnplHelper = PayHelper.helper
        val data: BillInfoData? = viewModel.billInfo

        // The helper returns three values, read below as the ecom-order flag, the price version
        // and the installment plan. Here isFallback and isNewFlow are both fixed to true.
        val priceVersionCheckResult = helper.getPriceVersionCheckResult(
            paymentInfo = paymentInfo,
            isFallback = true,
            paymentMethodsDTO = data?.paymentMethods,
            isNewFlow = true,
        )
        val isEcomOrder: Boolean = priceVersionCheckResult.first
        val priceVersion: String? = priceVersionCheckResult.second
        val installmentPlan = priceVersionCheckResult.third

        // With no bill info no summary is built, so summary stays null and the PayPal and Google
        // Pay requests get no currency or total price value from it.
        val summary: Summary? = viewModel.billInfo?.let { bill ->
            BillSummaryHelper.buildSummary(bill, priceVersion, isEcomOrder, installmentPlan, null, null)
        }

        // Only under the feature flag does the view model record an "init" point with the payment
        // info, the consultation id and the new summary, and this happens before any flow starts.
        if (FeatureFlags.isEnabled()) {
            val vm = viewModel
            val consultationId = vm.billInfo?.paymentMethods?.consultationId
            vm.updateOrderSubmitState(
                point = "init",
                paymentInfo = paymentInfo,
                consultationId = consultationId,
                summary = summary,
            )
        }

        val ctx = context
        val payMethod: PaymentInfo? = paymentInfo
        val sum: Summary? = summary
        val vm: OrderSubmitAssemViewModel = viewModel
        val autoCheckout: Boolean? = autoSave
        val paySource: String? = source
        val payIndex: Int? = index
        // One timestamp, taken before branching, goes to each flow's callback and to
        // submitWithPayment, so all of them measure from the same start.
        val startTimeMs = System.currentTimeMillis()

        val paymentMethod: PaymentMethod? = payMethod?.paymentMethod
        if (PayPalProcess.isPayPal(paymentMethod)) {
            if (ctx != null) {
                val currency: String? = sum?.total?.getCurrency()
                val billDto: BillInfoData? = vm.billInfo
                // The amount falls back to an empty string when the bill has no payment methods or
                // no pre-payment amount is returned. The total's price value may itself be null
                // and is passed on as is.
                val amount: String = billDto?.paymentMethods?.let { billPaymentMethod ->
                    val priceVal: String? = sum?.total?.getPriceVal()
                    billPaymentMethod.getPrePaymentAmount(payMethod, priceVal) ?: ""
                } ?: ""

                val successCallback: PaypalPaymentCallback = PaypalPaymentCallback(
                    startTimeMs, ctx, payMethod, sum, vm, autoCheckout, payIndex, paySource,
                )

                val cancelCallback: Any = OrderSubmitCallback4(vm, 250)

                // isMock is fixed to false, and a summary without a total gives an empty currency
                // code.
                PayPalProcess.start(
                    activity = ctx,
                    amount = amount,
                    currencyCode = currency ?: "",
                    paymentInfo = payMethod,
                    isMock = false,
                    cancelCallback = cancelCallback,
                    successCallback = successCallback,
                )
            }
        } else {
            val methodId: String? = payMethod?.paymentMethod?.id
            if (PaymentMethodHelper.isBlikMethod(methodId)) {
                // Blik needs a host activity to reach its fragment manager. Without a context or a
                // host activity no sheet is shown and no other flow runs.
                if (ctx != null) {
                    val hostActivity = TuxDialogHelper.findHostActivity(ctx)
                    if (hostActivity != null) {
                        val vm2: OrderSubmitAssemViewModel = vm
                        val ctx2: Context? = ctx

                        // Both events carry the selected method ids joined into one string, or an
                        // empty string when the selection has none, along with the chosen method
                        // id.
                        PaymentAnalytics.trackEvent(
                            "blik_first_pay",
                            vm.selection.methodIds?.let { ids: List<String> -> ListUtils17.joinToString(ids) } ?: "",
                            payMethod?.paymentMethod?.id ?: "",
                        )

                        val idsText: String? = vm.selection.methodIds?.let { ids -> ListUtils17.joinToString(ids) }
                        PaymentAnalytics.trackEventWithText(
                            "blik_first_pay",
                            payMethod?.paymentMethod?.id ?: "",
                            idsText ?: "",
                        )

                        val fragmentManager: FragmentManager = hostActivity.supportFragmentManager
                        val payInfo: PaymentInfo? = payMethod

                        val successCallback: BlikCallback = BlikCallback(
                            vm2, ctx2, autoCheckout, paySource, payIndex, startTimeMs,
                        )

                        val errorCallback: ErrorEvent2 = ErrorEvent2(vm2, 151)

                        // The code input sheet reports back through BlikCallback or ErrorEvent2,
                        // and both hold the same view model.
                        BlikSheetManager.showCodeInputSheet(fragmentManager, payInfo, successCallback, errorCallback)
                    }
                }
            } else {
                val method: PaymentMethod? = payMethod?.paymentMethod
                // Only these two exact method ids take the Venmo path. The view model state is set
                // before launching, and unlike PayPal and Blik, a null context is still passed on
                // to the launcher.
                if (method != null && (method.id == "pm_pi_ew_venmo_c_d" || method.id == "pm_pi_ew_venmoonetime_c_d")) {
                    viewModel.setState(StateFactory.create(250))

                    val launchCtx: Context? = ctx
                    val orderInfoDto: BillInfoData? = viewModel.billInfo
                    val pipoHost: String? = orderInfoDto?.paymentMethods?.pipoHost
                    val pmPaymentMethod: PaymentMethod? = payMethod?.paymentMethod
                    // enableVenmo stays null when the bill settings are missing and is handed to
                    // the launcher as is.
                    val enableVenmo: Boolean? = orderInfoDto?.paymentMethods?.settings?.enableVenmoNative

                    val callback: VenmoPaymentCallback = VenmoPaymentCallback(
                        startTimeMs, ctx, payMethod, sum, viewModel,
                        autoCheckout, payIndex, paySource,
                    )

                    VenmoProcess.launch(launchCtx, pipoHost, pmPaymentMethod, enableVenmo, callback)
                } else if (ECPaymentHelper.isECPayment(payMethod)) {
                    val vm3: OrderSubmitAssemViewModel = viewModel
                    // The EC flow receives the view model's current risk result.
                    // PaymentContinueCallback sets isRiskPassed when the check passes and then
                    // submits the order.
                    ECPaymentHelper.start(
                        context, payMethod, vm3.isRiskPassed,
                        PaymentContinueCallback(vm3, ctx, autoCheckout, paySource, payIndex, startTimeMs),
                    )
                } else if (GooglePayConfigKt.isGooglePaySwitchEnabled() && GooglePayProcess.isGooglePayMethod(payMethod?.paymentMethod) && !GooglePayProcess.isPaymentMethodInfoBound(payMethod?.paymentMethodInfo)) {
                    // Insertion order is kept. The common tracking params are copied first,
                    // summary_info is also added under order_summary_info, and the page keys then
                    // overwrite any common entries with the same name.
                    val pageParams: HashMap<String, Any> = LinkedHashMap<String, Any>()
                    val params: Map<String, Any> = EventTracker25.commonParams
                    pageParams.putAll(params)
                    val summaryInfo: Any? = params["summary_info"]
                    if (summaryInfo != null) {
                        pageParams.put("order_summary_info", summaryInfo)
                    }
                    pageParams.put("page_name", "google_pay")
                    pageParams.put("previous_page", "order_submit")
                    pageParams.put("is_fullscreen", "0")

                    EventTracker25.trackEvent("tiktokec_enter_page", pageParams)
                    EventTracker25.trackPage("google_pay")

                    val vm4 = viewModel
                    val agreement = payMethod?.paymentMethod?.recurringPaymentInfo
                    val googlePayRequest = GooglePayRequest()

                    // The amount uses vm4.paymentInfo and the summary total's price value, and it
                    // stays null when the bill has no payment methods.
                    googlePayRequest.amount = vm4.billInfo?.paymentMethods?.getPrePaymentAmount(
                        vm4.paymentInfo,
                        sum?.total?.getPriceVal(),
                    )
                    googlePayRequest.currency = sum?.total?.getCurrency()

                    // Recurring payment details for Google Pay
                    if (vm4.billInfo?.paymentMethods?.hasOrderTypeBit1() == true && agreement != null) {
                        val newShopOrders: List<ShopOrderNew>? = vm4.billInfo?.newShopOrders
                        // Flattens shops to main orders to packed SKUs, treating null lists as
                        // empty, and keeps only the SKUs that have snsInfo. For example, two shops
                        // holding one and two main orders with three SKUs each give nine SKUs, and
                        // only those carrying snsInfo become items. A null shop list gives null,
                        // not an empty list.
                        val snsOrderItems = if (newShopOrders != null) {
                            val mainOrders = ArrayList<MainOrderInfo>()
                            for (shop in newShopOrders) {
                                val orders = shop.mainOrderInfos ?: emptyList()
                                mainOrders.addAll(orders)
                            }
                            val skus = ArrayList<PackedSku>()
                            for (order in mainOrders) {
                                val orderSkus = order.packedSkus ?: emptyList()
                                skus.addAll(orderSkus)
                            }
                            val snsSkus = ArrayList<PackedSku>()
                            for (sku in skus) {
                                if (sku.snsInfo != null) snsSkus.add(sku)
                            }
                            // A missing name or price becomes an empty string, the period unit is
                            // upper-cased, and a missing period defaults to 1.
                            snsSkus.map { sku ->
                                SnsOrderItem(
                                    productName = sku.productName ?: "",
                                    price = sku.price?.realPrice?.getPriceVal() ?: "",
                                    periodUnit = sku.snsInfo?.snsPeriodInfo?.getPeriodUnit()?.uppercase() ?: "",
                                    period = sku.snsInfo?.snsPeriodInfo?.period ?: 1,
                                )
                            }
                        } else {
                            null
                        }
                        // Any agreement type other than the multi value, including null, is
                        // labelled SINGLE.
                        val agreementTypeText =
                            if (agreement.agreementType == AgreementType.MULTI_SNS.value) "MIXED" else "SINGLE"

                        googlePayRequest.isRecurring = true
                        googlePayRequest.tokenNotificationUrl = agreement.tokenNotificationUrl
                        googlePayRequest.managementUrl = agreement.managementUrl
                        googlePayRequest.billingAgreementId =
                            agreement.billingAgreement?.get(agreement.agreementType ?: -1)
                        googlePayRequest.agreementTypeText = agreementTypeText
                        googlePayRequest.snsOrderItems = snsOrderItems
                    }

                    GooglePayProcess.start(
                        googlePayRequest,
                        GooglePayCallback2(
                            startTimeMs, ctx, payMethod, sum, vm4, autoCheckout, payIndex, paySource,
                        ),
                    )
                } else {
                    // No dedicated payment flow applies: submit the order directly
                    val vm5 = viewModel
                    // The new flow submits through the static submitDirect with only the context
                    // and autoSave. The old flow also passes the source, index and start time.
                    if (vm5.selection.isNewFlow) {
                        OrderSubmitAssemViewModel.submitDirect(vm5, context, autoSave)
                    } else {
                        vm5.submitWithPayment(ctx, paySource, autoCheckout, payIndex, startTimeMs)
                    }
                }
            }
        }
    }
}
