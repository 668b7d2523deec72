/*
 * Runs one order submission inside a suspend function. It builds the create-order request from the
 * view model and screen state, sends it when an order status service is available, and passes the
 * response to the submit handler. Afterwards it may speak the result, broadcast a cart refresh
 * and, behind two flags, record a payment tracking event and show an order result summary. One
 * random identifier made at the start is shared by the request and each handler call. The view
 * model's submitting flag is cleared on both the success and the failure path, and the trace
 * section ends after either path completes.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.model.CartRefreshEvent
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.UUID

/**
 * Body of the order creation coroutine started by `OrderSubmitAssemViewModel.createOrder`: builds and
 * sends the create-order request, hands the outcome to the submit handler, refreshes the cart and
 * records the payment tracking events.
 */
suspend fun createOrderContinuation(
    vm: OrderSubmitAssemViewModel,
    state: OrderSubmitState,
    needRetry: Boolean?,
    retryCount: Int?,
    orderId: String?,
    scope: Context,
    showOrderResult: Boolean,
    oldPrice: String?,
    newPrice: String?,
    isOrderSubmitConfigParamParsed: Pair<Boolean, Boolean>,
    dataExperiment: String?,
    serverMsg: String?,
    startTime: Long?,
) {
    val traceTag = "OrderSubmitAssemViewModel@f79d.createOrder\$1\$7"
    // Opened before any work and closed at the end of the function, after the outer try and catch
    // have both finished.
    TraceSection.begin(traceTag)
    // Bill info is read once, before the request is sent; the tracking code further down reads
    // vm.getBillInfo() again after the response arrives.
    val billInfo = vm.getBillInfo()
    // The same identifier goes into the request and into every handleSubmitError call, on both the
    // success and the failure path.
    val destination = UUID.randomUUID().toString()
    try {
        PaymentTimer.resetTimer()
        // Start of the submit; elapsed time is measured from this instant, e.g. a start at 1000 ms
        // and tracking at 1450 ms gives 450.
        val submitStartTime = System.currentTimeMillis()
        PaymentTimer.setPaySuccessTime(System.currentTimeMillis())
        val built = vm.buildCreateOrderRequest(state, needRetry, destination, retryCount)
        var response: CreateOrderResponse? = null
        val serv = vm.getOrderStatusService()
        // With no service the request is never sent, response stays null, and the handler still
        // runs below with that null response.
        if (serv != null) {
            val src = CreateOrderRequest.resolveServerParams(
                vm.getServerParamsSource(),
                vm.buildParams()
            )
            // Resolved server parameters win; the built request's own serverIssuedParams are used
            // only when resolution yields null.
            val serverIssuedParams = if (src != null) src else built.serverIssuedParams
            // An explicit orderId replaces the built comboId as the body id; with orderId null the
            // comboId is sent.
            val bodyId = if (orderId != null) orderId else built.comboId
            val reqForServ = CreateOrderRequest.withParams(built, serverIssuedParams, bodyId)
            reqForServ.setVersion(vm.isInitialized?.toString())
            // The token obtained here is sent together with the request to createOrder2.
            val pspToken = PassportLoginManager.awaitLogin()
            response = serv.createOrder2(reqForServ, pspToken)
        }
        // Cleared before the handler runs, so the handler sees a finished submit whatever the
        // response holds.
        vm.isSubmitting = false
        val handler = AssemServices.find(OrderSubmitAssemHandler::class.java, vm.serviceScope, vm)
        // Error is null here; the handler receives the response, or null when no service was
        // available, together with the submit start time.
        handler?.handleSubmitError(scope, response, null, submitStartTime, destination, retryCount)
        val pkgName = vm.getPageKey()
        val skipSafeCashier = OrderTrackingHelper.shouldSkipTracking(pkgName)
        // Speaking is skipped when the page key is marked for skipping or no bill info was present
        // at the start.
        if (!skipSafeCashier && billInfo != null) {
            val billId = billInfo.requestId
            val destinationString = if (billId != null) billId else ""
            val arg = state.getPaymentInfo()
            val result = response
            // With no response or no code, an empty string is passed.
            val logCount = result?.code?.toString() ?: ""
            PaymentTtsHelper.speakOrderResult(
                billInfo,
                built,
                destinationString,
                arg,
                logCount
            )
        }
        // A cart refresh event is broadcast under "ec_cart_refresh" only when the pending value is
        // nonzero.
        if (vm.getPendingBagid() != 0) {
            val refreshJson = JsonUtils3.toJson(
                CartRefreshEvent(1, null, null, null, null, null, null)
            )
            ServiceManager.get().getService(IEventCenter::class.java)
                .sendEvent("ec_cart_refresh", refreshJson)
        }
        // Failures while tracking are only reported; they do not count as a failed submit.
        try {
            // Both flagged blocks below are independent; either, both or neither may run for one
            // submit.
            if (FlagCheck.isPipoEventTrackEnabled()) {
                val pipoPayInfo = state.getPaymentInfo()
                val methodId = pipoPayInfo?.paymentMethod?.id
                val typeName = pipoPayInfo?.paymentMethod?.getTypeName() ?: ""
                val additionalAttrs = vm.buildTrackMap(false)
                // Plain string inequality: "10" and "12" give true, two nulls give false.
                val dataChange = oldPrice != newPrice
                val validAnchorSwitch = vm.checkValidAnchorSwitch()
                // The two pair components map to the edit-card and choose-save settings in this
                // order.
                val isEditCardActiveAfterSelectSame = isOrderSubmitConfigParamParsed.first
                val isChooseSaveEnabledByFtsAndCanAnchorExist = isOrderSubmitConfigParamParsed.second
                val priceVal = built.priceInfo?.total?.priceVal
                val installInfo = pipoPayInfo?.paymentMethodInfo?.installmentPlanId
                val installmentInfo = PaymentTracker.getInstallmentInfo(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val installmentInfoStr = if (installmentInfo != null) JsonUtils3.toJson(
                    installmentInfo
                ) else null
                val isFromOtp = built.isFromOtp
                val isChooseSave = pipoPayInfo?.paymentMethodInfo?.isChooseSave
                val isCurrentMethodAnchor =
                    pipoPayInfo?.paymentMethod?.computeKey() == vm.getAnchorKey()
                val appDetailUrl = built.commuteType
                val payRequestId = built.payRequestId
                val creditAmount =
                    pipoPayInfo?.paymentMethod?.hybridInfo?.creditBalanceAmount?.amount
                val secondAmount = pipoPayInfo?.paymentMethod?.hybridInfo?.secondAmount?.amount
                val isCashierTracked = vm.getIsCashierTracked()
                val deepLink = built.deepLink
                val orderSchema = built.redirectUrl
                val newOrderInfo = built.createOrderInfoFromBill
                val seriesId = vm.getBillInfo()?.paymentMethods?.consultationId
                val paymentTypeName = PaymentTracker.getPaymentTypeName(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val paymentSubType = PaymentTracker.getPaymentSubType(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val isBindingAvailable =
                    pipoPayInfo?.paymentMethod?.availability?.isAvailable
                val packageSummary = PaymentTracker.getPackageSummary(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val payMethodPackage = pipoPayInfo?.paymentMethod?.packageName
                val payMethodType = pipoPayInfo?.paymentMethod?.extraInfo
                val extraSummary = PaymentTracker.getExtraSummary(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val bindSummary = PaymentTracker.getBindSummary(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                // Kotlin's toString on a null code yields the text "null" here, unlike the empty
                // string used for speaking above.
                val logCount = response?.code.toString()
                val statusCode = pipoPayInfo?.paymentMethod?.availability?.statusCode
                val statusSummary = PaymentTracker.getStatusSummary(
                    pipoPayInfo,
                    vm.getPaymentMethods()
                )
                val resultString = response?.data?.logId
                val sourceData = response?.data?.newPayInfo?.payResult
                // The raw pay result is converted only when present; otherwise null is tracked.
                val pipoNewPayInfo = if (sourceData != null) PayResultCode.toResultCode(sourceData) else null
                val errUrl = response?.data?.newPayInfo?.redirectUrl
                val pipoCache = vm.getBillInfo()?.paymentMethods?.getAvailableMethods()
                // Elapsed time since the submit started, including request time, for example 450
                // ms.
                val statusCodeLong = System.currentTimeMillis() - submitStartTime
                val updateTime = vm.getPayInfoSnapshot()?.paymentMethod?.id
                // The retry check runs on the method id in the view model's pay info snapshot,
                // which may be null.
                val isRetry = vm.checkRetry(updateTime)
                val priceitems = pipoPayInfo?.paymentMethodInfo?.paymentElements
                val priceitemesList = PaymentTracker.getElementsSummary(priceitems)
                val isPmtRuleVersion = built.priceInfo?.total?.priceVal
                val isIncentive = pipoPayInfo?.paymentMethod?.getFirstPromotionBatchId(false)
                // True only when the first promotion batch id is a non-empty string.
                val hasPromotion = StringUtils3.isNotEmpty(isIncentive)
                val isAppCreditAbnormal = pipoPayInfo?.paymentMethod?.getIsCciPromotionEnabled()
                var csrCode = built.paymentPriceParam
                // The request-level price parameter is preferred; the payment method's copy is the
                // fallback.
                if (csrCode == null) csrCode = built.paymentMethod?.paymentPriceParam
                val csrMessage = built.priceInfo?.invisibleParams
                val isInvalidCode = pipoPayInfo?.paymentMethod?.isUnbound()
                PaymentTracker.trackPayment(
                    methodId,
                    typeName,
                    showOrderResult,
                    additionalAttrs,
                    dataChange,
                    validAnchorSwitch,
                    false,
                    isEditCardActiveAfterSelectSame,
                    isChooseSaveEnabledByFtsAndCanAnchorExist,
                    dataExperiment,
                    priceVal,
                    serverMsg,
                    installInfo,
                    installmentInfoStr,
                    isFromOtp,
                    isChooseSave,
                    isCurrentMethodAnchor,
                    appDetailUrl,
                    payRequestId,
                    creditAmount,
                    secondAmount,
                    isCashierTracked,
                    deepLink,
                    orderSchema,
                    newOrderInfo,
                    seriesId,
                    paymentTypeName,
                    paymentSubType,
                    isBindingAvailable,
                    packageSummary,
                    payMethodPackage,
                    payMethodType,
                    extraSummary,
                    bindSummary,
                    logCount,
                    statusCode,
                    statusSummary,
                    resultString,
                    pipoNewPayInfo,
                    errUrl,
                    pipoCache,
                    statusCodeLong,
                    isRetry,
                    priceitemesList,
                    isPmtRuleVersion,
                    hasPromotion,
                    isAppCreditAbnormal,
                    csrCode,
                    csrMessage,
                    isInvalidCode,
                )
                // The current payment session info is serialized and logged after each tracked
                // payment.
                val configJson = JsonUtils3.toJson(PaymentSessionInfo.current())
                ContainerLogger.log(configJson, true)
            }
            if (FeatureFlags.isExperimentEnabled()) {
                val experimentPayInfo = state.getPaymentInfo()
                val obj =
                    IconFactory.getPriceVersionCheckResult(
                        experimentPayInfo,
                        true,
                        vm.getBillInfo()?.paymentMethods,
                        true
                    )
                // These casts fail with an exception if the result holds other types; the inner
                // catch then reports it.
                val f = obj.first as Boolean
                val str = obj.second as String
                val iconType = obj.third as List<*>
                val paySourceText = vm.getBillInfo()
                val averageValue = paySourceText?.buildSummaryModel(
                    str,
                    f,
                    iconType,
                    null,
                    vm.getExtras()
                )
                // Time since the caller's start; null when no start time was given, e.g. a start
                // at 2000 ms seen at 2600 ms gives 600.
                val createdate = if (startTime != null) System.currentTimeMillis() - startTime else null
                val eventType = response?.code.toString()
                val packageName = vm.getBillInfo()?.paymentMethods?.consultationId
                // The same price parameter fallback as in the tracking block above.
                val dataExtra =
                    built.paymentPriceParam
                        ?: built.paymentMethod?.paymentPriceParam
                val errorCode = response?.data?.logId
                val payurl = response?.data?.newPayInfo?.payResult
                val errorCodeLong = if (payurl != null) PayResultCode.toResultCode(
                    payurl
                ) else null
                val newPayInfo = response?.data?.newPayInfo?.redirectUrl
                vm.showOrderResult(
                    "order_result",
                    experimentPayInfo,
                    createdate,
                    eventType,
                    averageValue,
                    packageName,
                    dataExtra,
                    errorCode,
                    errorCodeLong,
                    newPayInfo,
                    null,
                    null,
                    14848
                )
            }
        } catch (t: Throwable) {
            // Only reported; the handler was already called with the response, so a tracking error
            // does not change the submit outcome.
            ErrorReporter19.report(t)
        }
    } catch (t: Throwable) {
        // Any failure before or during the request lands here, clearing the submitting flag so
        // another submit can start.
        vm.isSubmitting = false
        val handler = AssemServices.find(OrderSubmitAssemHandler::class.java, vm.serviceScope, vm)
        // No response and no retry count; the throwable is passed with -1 as the start time, while
        // the identifier matches the one used for the request.
        handler?.handleSubmitError(scope, null, t, -1L, destination, null)
    }
    TraceSection.end(traceTag)
}
