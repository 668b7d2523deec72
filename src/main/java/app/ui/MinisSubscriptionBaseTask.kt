/*
 * Drives one subscription payment for a create, change or reactive flow and records each stage for
 * tracking. startRechargeFlow reports a start metric, shows a blocking loading dialog and hands
 * off to a coroutine continuation. startRechargePayment queries the store product, and iapPayment
 * opens either a web payment coroutine or the native IAP sheet. doQuerySubscriptionProcessStatus
 * starts an order status poll bounded by a deadline, and its responses go to
 * SubscriptionQueryCallback, which is given this task back. Every stage shares flowTrace, whose
 * named step timestamps feed the later elapsed-time figures, and outcomes are reported through
 * syncClickResult, reportJsbSuccess or reportJsbFail.
 */
package app.ui

import Y.SubscriptionResponseHandler
import android.app.Activity
import android.content.Context
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionQueryRequest
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

/**
 * flowType picks the trace flow name and which metric keys each report uses. baseLogData seeds the
 * tracker. resultReporter receives the payment events built here.
 */
class MinisSubscriptionBaseTask(
    val context: Context,
    val flowType: PaymentFlow,
    val baseLogData: BaseLogData,
    val resultReporter: PaymentEventListener2,
) {
    /**
     * Both sheet references are assigned from outside this class. Every use here goes through a
     * safe call, so while they are null the dismiss callbacks and the dim change are simply
     * skipped.
     */
    var subscriptionFragment: MinisSubscriptionFragment? = null
    var tuxSheet: TuxSheet? = null
    var isSheetShowing: Boolean = false
    /**
     * The when is an expression with no else branch, so a new PaymentFlow value will not compile
     * until it is mapped here. The extraParams copied from baseLogData are what iapPayment later
     * filters into payment params.
     */
    val flowTrace = SubscriptionFlowTracker().apply {
        flowName = when (flowType) {
            PaymentFlow.SUBSCRIPTION_CREATE -> "minis_subscription_create_flow"
            PaymentFlow.SUBSCRIPTION_CHANGE -> "minis_subscription_change_flow"
            PaymentFlow.SUBSCRIPTION_REACTIVE -> "minis_subscription_reactive_flow"

        }
        this.trackingInfo = baseLogData
        this.extraParams = baseLogData.extraParams
    }

    /**
     * Falls back to a fixed literal when the config has no merchant id list or no entry for this
     * type. startRechargePayment uses its own merchantId argument instead of this property.
     */
    val merchantId: String =
        MinisConfig.getPaymentConfig().merchantIdList?.midMinisTypeAppSubscribe ?: "YOUR_MERCHANT_ID"
    /**
     * Back press and outside touches cannot close this dialog, so only code can dismiss it.
     * startRechargeFlow shows it, and the query timeout branch dismisses it.
     */
    val loadingDialog: LoadingDialog3 = LoadingDialog3(context).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    val subscriptionApi = SubscriptionPresenter2()
    /**
     * One-shot flag for reporting the click result. It is volatile so a write from another thread
     * is seen, and syncClickResult clears it on the first call.
     */
    @Volatile
    var needReportClickResult = false

    /**
     * These are the only extraParams keys that iapPayment passes on as payment params.
     */
    val queryKeys = listOf("content_name", "minis_id", "creative_id", "enter_from", "req_id")

    /**
     * The deadline is absolute wall-clock time. For example, with maxQueryTime 10000 and the clock
     * at 5000, expireQueryTime is 15000, and any poll that starts after 15000 takes the timeout
     * branch.
     */
    fun doQuerySubscriptionProcessStatus(tradeOrderId: String, subscriptionId: String) {
        val maxQueryDuration = MinisConfig.getPaymentConfig().maxQueryTime
        val queryInterval = MinisConfig.getPaymentConfig().queryInterval
        val expireQueryTime = System.currentTimeMillis() + maxQueryDuration
        // Records the step that the timeout branch later measures its elapsed time from.
        flowTrace.recordStep(
            step = "recharge_query_order_start",
            resultCode = 0,
            startTs = true
        )
        // The first attempt starts with count 1 and no toast override, so a timeout here falls
        // back to the default error text.
        querySubscriptionProcessStatus(
            queryInterval,
            tradeOrderId,
            expireQueryTime,
            1,
            subscriptionId,
            null
        )
    }

    /**
     * Runs one poll attempt. The count, interval and deadline are passed into the callback, so the
     * poll state lives in the arguments and not in fields of this class.
     */
    fun querySubscriptionProcessStatus(
        queryInterval: Int,
        tradeOrderId: String,
        expireQueryTime: Long,
        queryCount: Int,
        subscriptionId: String,
        toastText: String?,
    ) {
        // The timeout check comes first, so an attempt made after the deadline sends no request at
        // all.
        if (System.currentTimeMillis() > expireQueryTime) {
            // 查询超时
            ViewUtils5.dismiss(loadingDialog)
            subscriptionFragment?.dismissSheet()
            val errorCodeScene = ErrorCodes.RECHARGE_QUERY_TIMEOUT
            val errorText = getDefaultErrorText()
            // A null or empty toastText gives way to the default error text. For example, the
            // first attempt passes null, so it would show getDefaultErrorText().
            val errorToastText = if (toastText is String && toastText.isNotEmpty()) toastText else errorText
            // 埋点：支付查询订单超时
            val stayDuration =
                flowTrace.getStepElapsedMs(
                    "get_iap_product_start"
                )
            // These are stored on flowTrace so that reportJsbSuccess and reportJsbFail can include
            // them in their own steps later.
            flowTrace.queryOrderCount = queryCount
            flowTrace.stayDuration = stayDuration
            flowTrace.recordStep(
                step = "recharge_query_order_timeout",
                resultCode = errorCodeScene.code,
                resultMsg = errorCodeScene.message ?: "",
                elapsedMs = flowTrace.getStepElapsedMs("recharge_query_order_start"),
                queryCount = queryCount,
                stayDuration = stayDuration,
                subCode = errorCodeScene.subCode,
                subMsg = errorCodeScene.subMessage,
                errorCodeScene = errorCodeScene
            )
            // Reports the timeout with a server failure source, carrying the chosen toast and the
            // error code.
            resultReporter.onPaymentEvent(
                MinisPaymentFlowResult(
                    PaymentEventType.SERVER_QUERY_ORDER_TIMEOUT,
                    MinisPaymentErrorInfo(
                        code = errorCodeScene.code,
                        toast = errorToastText,
                        source = FailureSource.SERVER
                    ),
                    errorCodeScene = errorCodeScene
                )
            )
            // Passing false installs DefaultSheetState as the dismiss callback, not the success
            // state.
            dismissTuxSheet(false)
            return
        }

        // 执行订单查询
        var requestParam = TiktokMinisSubscriptionQueryRequest(
            tradeOrderId = tradeOrderId,
            flowId = flowTrace.clientKey,
            trackingId = baseLogData.trackingId
        )
        val presenter = subscriptionApi
        // The callback gets this task back, so it can call into it once a result arrives.
        val callback = SubscriptionQueryCallback(
            logicListener = this,
            queryCount = queryCount,
            subscriptionId = subscriptionId,
            queryInterval = queryInterval,
            expireQueryTime = expireQueryTime
        )
        // Any null request field is sent as an empty string rather than failing the call.
        val queryTradeOrderId = requestParam.tradeOrderId ?: ""
        val queryFlowId = requestParam.flowId ?: ""
        val queryTrackingId = requestParam.trackingId ?: ""
        // Holds the most recent response for the response handler. It is seeded with a null body
        // and code -1 so that it is never empty before the first reply.
        val lastResponse = Ref.ObjectRef<MinisPaymentNetworkResponse<*>>()
        lastResponse.element = MinisPaymentNetworkResponse<Any?>(null, -1)
        // 查询订阅支付结果，结果回调给 callback
        RxRequests.wrap(presenter.service.querySubscriptionPayResult(queryTradeOrderId, queryFlowId, queryTrackingId))
            .mapResponse(SubscriptionResponseHandler(lastResponse, presenter, 0))
            .transform(RequestTransformers.DEFAULT)
            .runOn(WorkerSchedulers.get())
            .deliverOn(MainThreadSchedulers.get())
            .observe(QueryResultObserver(callback, 5))
    }

    /**
     * This only installs the fragment's dismiss callback and closes nothing itself. true selects
     * SuccessSheetState and false selects a new DefaultSheetState.
     */
    fun dismissTuxSheet(endByUser: Boolean) {
        if (endByUser) {
            subscriptionFragment?.setFragmentDismissCallback(
                SuccessSheetState
            )
        } else {
            subscriptionFragment?.setFragmentDismissCallback(
                DefaultSheetState()
            )
        }
    }

    /**
     * Records the start step, then reports a start metric keyed by flow type, then shows the
     * loading dialog and launches the continuation on a main-dispatcher scope.
     */
    fun startRechargeFlow(tradeOrderId: String, clientKey: String) {
        flowTrace.recordStep(
            step = "minis_subscription_jsb_start",
            resultCode = 0,
            startTs = true
        )
        // The tracker's client key goes into the trade order id map, while the clientKey argument
        // is passed through to the continuation.
        val trackerClientKey = flowTrace.clientKey
        when (flowType) {
            PaymentFlow.SUBSCRIPTION_CREATE -> {
                // The metric's flow id is the global launch client key, not the tracker key. Each
                // branch reports NO_ERROR, and only the metric key differs between branches.
                val globalClientKey = LaunchInfoManager.currentClientKey
                val tradeOrderIdMap = SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, trackerClientKey)
                val errorScene =  ErrorCodes.NO_ERROR                 // 如果需要统计异常场景，请选择适合的错误码
                // 埋点：订阅-新签、续费
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = globalClientKey,
                    metricKey = "minis_subscribe_create_jsb_start",
                    errorCode = errorScene.code.toString(),
                    subErrorCode = errorScene.subCode?.toString(),
                    stageParams = null,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorScene.scene,
                    actionParams = errorScene.actionParams,
                    actionContentMap = errorScene.actionContentMap,
                )
            }

            PaymentFlow.SUBSCRIPTION_CHANGE -> {
                val globalClientKey = LaunchInfoManager.currentClientKey
                val tradeOrderIdMap = SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, trackerClientKey)
                val errorScene =  ErrorCodes.NO_ERROR                 // 如果需要统计异常场景，请选择适合的错误码
                // 埋点：换档
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = globalClientKey,
                    metricKey = "minis_subscribe_change_jsb_start",
                    errorCode = errorScene.code.toString(),
                    subErrorCode = errorScene.subCode?.toString(),
                    stageParams = null,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorScene.scene,
                    actionParams = errorScene.actionParams,
                    actionContentMap = errorScene.actionContentMap,
                )
            }
            PaymentFlow.SUBSCRIPTION_REACTIVE -> {
                // 埋点：订阅-复订
                val globalClientKey = LaunchInfoManager.currentClientKey
                val tradeOrderIdMap = SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, trackerClientKey)
                val errorScene =  ErrorCodes.NO_ERROR                 // 如果需要统计异常场景，请选择适合的错误码
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = globalClientKey,
                    metricKey = "minis_subscribe_reactive_jsb_start",
                    errorCode = errorScene.code.toString(),
                    subErrorCode = errorScene.subCode?.toString(),
                    stageParams = null,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorScene.scene,
                    actionParams = errorScene.actionParams,
                    actionContentMap = errorScene.actionContentMap,
                )
            }
        }
        // The dialog is shown before the coroutine is launched, so the user cannot interact while
        // the continuation runs.
        ViewUtils5.show(loadingDialog)
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
            block =
            StartRechargeFlowContinuation(this, tradeOrderId, trackerClientKey, clientKey)
        )
    }

    /**
     * Starts the product lookup for one subscription SKU. The result goes to
     * SubscriptionPaymentTask, which carries the plan, offer and order ids forward.
     */
    fun startRechargePayment(
        activity: Activity,
        flow: PaymentFlow,
        clientKey: String,
        tradeOrderId: String,
        skuId: String,
        basePlanId: String?,
        offerId: String?,
        merchantId: String?,
    ) {
        // Later stayDuration values are measured from this step.
        flowTrace.recordStep(
            step = "get_iap_product_start",
            resultCode = 0,
            startTs = true
        )
        // The query uses the merchantId argument, which shadows the property, and asks for the
        // "subs" type with a single SKU.
        val param = ProductQuery2(
            merchantId,
            skuType = "subs"
        )
        param.skuIds = listOf(skuId)
        // If the plugin service, the pay service or the IAP service is absent, the safe-call chain
        // stops and no query is made.
        val productService = pluggableSpi(ILiveOuterService::class.java)
        val paymentService = productService?.getPayService()
        paymentService?.getIapService()?.onState(
            param,
            SubscriptionPaymentTask(
                this,
                skuId,
                activity,
                flow,
                clientKey,
                tradeOrderId,
                basePlanId,
                offerId
            )
        )
    }

    /**
     * Builds the payment params from tracking data, then goes either to a web payment coroutine or
     * to the native IAP sheet, depending on needWebPay.
     */
    fun iapPayment(
        activity: Activity,
        tradeOrderId: String,
        iapPayload: String,
        skuId: String,
        needWebPay: Boolean,
        webPayloadJson: String,
    ) {
        flowTrace.recordStep(
            step = "iap_pay_start",
            resultCode = 0,
            startTs = true
        )
        val params = hashMapOf<String, Any>()
        // Only queryKeys entries are kept, and each is given a "minis" prefix unless it already
        // starts with one. For example, "content_name" becomes "minis_content_name" and "minis_id"
        // stays "minis_id".
        flowTrace.extraParams
            .filter { (key, _) -> queryKeys.contains(key) }
            .forEach { (key, value) ->
                val newKey = if (key.startsWith("minis")) key else "minis_$key"
                params[newKey] = value
            }
        // Removes the background dim of the tux sheet's window, if one is attached.
        tuxSheet?.dialog?.window?.setDimAmount(0f)
        if (needWebPay) {
            // An empty web payload is reported as a WEB_PAYLOAD_EMPTY event with an IAP failure
            // source and the default error text.
            if (webPayloadJson.isEmpty()) {
                val errorCode = ErrorCodes.NETWORK_ERROR_TIER_INFO
                resultReporter.notifyEvent(
                    MinisPaymentFlowResult(
                        state = PaymentEventType.WEB_PAYLOAD_EMPTY,
                        errorInfo = MinisPaymentErrorInfo(
                            code = errorCode.code,
                            toast = getDefaultErrorText(),
                            message = getDefaultErrorText().toString(),
                            source = FailureSource.IAP
                        ),
                        errorCodeScene = errorCode
                    )
                )
            }
            // The web payment task runs on a main-dispatcher scope and gets the filtered params,
            // the payload JSON and this task.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(
                    CoroutineDispatchers.mainDispatcher
                ),
                block =
                WebpayPaymentSubscriptionTask(
                    params,
                    activity,
                    webPayloadJson,
                    this,
                    tradeOrderId,
                    skuId
                )
            )
        } else {
            // The IAP payload and the filtered params are wrapped together.
            // NativeIapPaymentListener receives the sheet outcome along with the order and SKU
            // ids.
            val product = EventParams24(iapPayload, params)
            val iapProductPurchaseService = pluggableSpi(ILiveOuterService::class.java)
                ?.getPayService()
                ?.getIapService()
            iapProductPurchaseService?.showSheet(
                activity, product,
                NativeIapPaymentListener(
                    this,
                    tradeOrderId,
                    skuId,
                    activity,
                    iapPayload
                )
            )
        }
    }

    /**
     * Reports the click result at most once per arming of needReportClickResult. The flag is
     * cleared before the result is checked, so a result with no error code still uses up the one
     * report.
     */
    fun syncClickResult(paymentResult: MinisPaymentFlowResult) {
        if (!needReportClickResult) return
        needReportClickResult = false

        // Both success states map to NO_ERROR_SUCCESS, and any other state uses the result's own
        // error code. If that code is null, nothing is reported.
        val errorCodeScene = when (paymentResult.state) {
            PaymentEventType.SUCCESS_RECHARGE -> {
                ErrorCodes.NO_ERROR_SUCCESS
            }

            PaymentEventType.SUCCESS_PAY -> {
                ErrorCodes.NO_ERROR_SUCCESS
            }

            else -> {
                paymentResult.errorCodeScene
            }
        } ?: return
        // Each branch builds the same IAP/PAYING stage params and order id map and differs only in
        // the metric key.
        when (flowType) {
            PaymentFlow.SUBSCRIPTION_CREATE -> {
                val tradeOrderId = flowTrace.subscriptionTradeOrderId
                val clientKey = flowTrace.clientKey
                val payMethod = PayMethod.IAP
                val stageParas = SubscriptionTrackReporter.buildStageParams(
                    payMethod = payMethod,
                    payStep = PayStep.PAYING
                )
                val tradeOrderIdMap =
                    SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, clientKey)
                // As in startRechargeFlow, the flow id is the global launch client key, while the
                // order id map uses the tracker's key.
                val flowId = LaunchInfoManager.currentClientKey
                // 埋点：订阅-新签、续费
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = flowId,
                    metricKey = "minis_subscribe_create_jsb_result",
                    errorCode = errorCodeScene.code.toString(),
                    subErrorCode = errorCodeScene.subCode?.toString(),
                    stageParams = stageParas,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorCodeScene.scene,
                    actionParams = errorCodeScene.actionParams,
                    actionContentMap = errorCodeScene.actionContentMap,
                )
            }

            PaymentFlow.SUBSCRIPTION_CHANGE -> {
                val tradeOrderId = flowTrace.subscriptionTradeOrderId
                val clientKey = flowTrace.clientKey
                val payMethod = PayMethod.IAP
                val stageParas = SubscriptionTrackReporter.buildStageParams(
                    payMethod = payMethod,
                    payStep = PayStep.PAYING
                )
                val tradeOrderIdMap =
                    SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, clientKey)
                val flowId = LaunchInfoManager.currentClientKey
                // 埋点：换档
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = flowId,
                    metricKey = "minis_subscribe_change_jsb_result",
                    errorCode = errorCodeScene.code.toString(),
                    subErrorCode = errorCodeScene.subCode?.toString(),
                    stageParams = stageParas,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorCodeScene.scene,
                    actionParams = errorCodeScene.actionParams,
                    actionContentMap = errorCodeScene.actionContentMap,
                )
            }

            PaymentFlow.SUBSCRIPTION_REACTIVE -> {
                // 埋点：订阅-复订
                val tradeOrderId = flowTrace.subscriptionTradeOrderId
                val clientKey = flowTrace.clientKey
                val payMethod = PayMethod.IAP
                val stageParas = SubscriptionTrackReporter.buildStageParams(
                    payMethod = payMethod,
                    payStep = PayStep.PAYING
                )
                val tradeOrderIdMap =
                    SubscriptionTrackReporter.buildTradeOrderIds(tradeOrderId, clientKey)
                val flowId = LaunchInfoManager.currentClientKey
                SubscriptionMetricsReporter.reportMetrics(
                    flowId = flowId,
                    metricKey = "minis_subscribe_reactive_jsb_result",
                    errorCode = errorCodeScene.code.toString(),
                    subErrorCode = errorCodeScene.subCode?.toString(),
                    stageParams = stageParas,
                    tradeOrderIds = tradeOrderIdMap,
                    errorCodeScene = errorCodeScene.scene,
                    actionParams = errorCodeScene.actionParams,
                    actionContentMap = errorCodeScene.actionContentMap,
                )
            }

        }
    }

    /**
     * Used as the fallback toast on query timeout and as the error text for an empty web payload.
     */
    fun getDefaultErrorText(): String {
        return context.getString(R.string.ae2)
    }

    /**
     * Records the success step with the query count, stay duration and query status held on
     * flowTrace, then reports an END result for the current flow type.
     */
    fun reportJsbSuccess() {
        val errorScene =ErrorCodes.NO_ERROR_SUCCESS
        flowTrace.recordStep(
            step = "minis_subscription_jsb_result_success",
            resultCode = errorScene.code,
            resultMsg = errorScene.message ?: "",
            elapsedMs = flowTrace.getStepElapsedMs("check_env_start"),
            queryCount = flowTrace.queryOrderCount,
            stayDuration = flowTrace.stayDuration,
            queryStatus = flowTrace.queryOrderStatus,
            subCode = errorScene.subCode,
            subMsg = errorScene.subMessage
        )
        val tradeOrderId = flowTrace.subscriptionTradeOrderId
        val clientKey = flowTrace.clientKey
        when (flowType) {
            PaymentFlow.SUBSCRIPTION_CREATE -> {
                // 埋点：订阅-新签、续费
                SubscriptionTrackReporter.reportSubscriptionCreateResult(
                    errorCodeScene = errorScene,
                    payMethod = PayMethod.IAP,
                    payStep = PayStep.END,
                    tradeOrderId = tradeOrderId,
                    clientKey = clientKey
                )
            }

            PaymentFlow.SUBSCRIPTION_CHANGE -> {
                // 埋点：换档
                SubscriptionTrackReporter.reportSubscriptionChangeResult(
                    errorCodeScene = errorScene,
                    payMethod = PayMethod.IAP,
                    payStep = PayStep.END,
                    tradeOrderId = tradeOrderId,
                    clientKey = clientKey
                )
            }

            PaymentFlow.SUBSCRIPTION_REACTIVE -> {
                SubscriptionTrackReporter.reportSubscriptionReactiveResult(
                    errorCodeScene = errorScene,
                    payMethod = PayMethod.IAP,
                    payStep = PayStep.END,
                    tradeOrderId = tradeOrderId,
                    clientKey = clientKey
                )
            }
        }
    }

    /**
     * Always records the fail step, including the failure source name. The per-flow END result is
     * reported only when errorCodeScene is non-null.
     */
    fun reportJsbFail(code: Int, msg: String?, source: FailureSource, errorCodeScene: ErrorInfo13?) {
        flowTrace.recordStep(
            step = "minis_subscription_jsb_result_fail",
            resultCode = code,
            resultMsg = msg ?: "",
            elapsedMs = flowTrace.getStepElapsedMs("check_env_start"),
            queryCount = flowTrace.queryOrderCount,
            stayDuration = flowTrace.stayDuration,
            queryStatus = flowTrace.queryOrderStatus,
            extraInfo = flowTrace.extraInfo,
            source = source.name,
            subCode = errorCodeScene?.subCode,
            subMsg = errorCodeScene?.subMessage,
            errorCodeScene = errorCodeScene
        )
        val tradeOrderId = flowTrace.subscriptionTradeOrderId
        val clientKey = flowTrace.clientKey
        // With a null errorCodeScene, only the trace step above is recorded, and no flow result is
        // reported.
        errorCodeScene?.let {
            when (flowType) {
                PaymentFlow.SUBSCRIPTION_CREATE -> {
                    // 埋点：订阅-新签、续费
                    SubscriptionTrackReporter.reportSubscriptionCreateResult(
                        errorCodeScene = it,
                        payMethod = PayMethod.IAP,
                        payStep = PayStep.END,
                        tradeOrderId = tradeOrderId,
                        clientKey = clientKey
                    )
                }

                PaymentFlow.SUBSCRIPTION_CHANGE -> {
                    // 埋点：换档
                    SubscriptionTrackReporter.reportSubscriptionChangeResult(
                        errorCodeScene = it,
                        payMethod = PayMethod.IAP,
                        payStep = PayStep.END,
                        tradeOrderId = tradeOrderId,
                        clientKey = clientKey
                    )
                }

                PaymentFlow.SUBSCRIPTION_REACTIVE -> {
                    // 埋点：订阅-复订
                    SubscriptionTrackReporter.reportSubscriptionReactiveResult(
                        errorCodeScene = it,
                        payMethod = PayMethod.IAP,
                        payStep = PayStep.END,
                        tradeOrderId = tradeOrderId,
                        clientKey = clientKey
                    )
                }
            }
        }
    }
}
