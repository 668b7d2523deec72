/*
 * Turns the result of an order-creation request into view-model state changes and tracking events,
 * and on success passes control to a submit action run through withState. All three handlers
 * follow the same shape: they classify the outcome for auto-retry, then branch on a null response,
 * a non-OK code, or success. handleCreateOrderResult and handleOrderResult store their view model
 * in currentModel. applyOrderData and startPayment read it later and do nothing until one of those
 * handlers has run. handleMiniOrderResult works on a MiniOspViewModel and leaves currentModel
 * alone.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 订单创建结果处理与拉起收银台的帮助对象。
 */
internal object OrderSubmitHelper {

    /**
     * Holds the last view model passed to handleCreateOrderResult or handleOrderResult. Each such
     * call replaces it, and nothing in this object clears it.
     */
    private var currentModel: OrderSubmitAssemViewModel? = null

    /**
     * Copies create-order data into the stored model's paymentRequest; with no stored model it
     * returns without change. A null data sets comboId, skuIds, logId, flag and lastState to null
     * rather than leaving their old values.
     */
    fun applyOrderData(data: CreateOrderData?, errorMessage: String?, delayTime: Long, paymentInfo: PaymentInfo?) {
        val model = currentModel
        if (model != null) {
            val paymentRequest = model.paymentRequest
            paymentRequest.comboId = data?.comboId
            paymentRequest.skuIds = data?.orderIds
            paymentRequest.logId = data?.logId
            paymentRequest.flag = data?.missCashback
            // lastState becomes the chargeId from the cashier JSON. It is null when cashier is
            // absent, when parsing throws the caught exception, when the result is not a Cashier,
            // or when paymentParams or chargeId is missing.
            paymentRequest.lastState = data?.cashier?.let { cashierJson ->
                try {
                    val gson = JsonUtils.getGson()
                    val typeSettings = GsonTypeConfig.getSettings()
                    // 按配置选择解析 Cashier 时使用的 Type
                    GsonProtectorUtils.fromJson(
                        gson,
                        cashierJson,
                        if (typeSettings != null && typeSettings.useClassType) TypeResolver.resolve(KotlinClassFactory.create(Cashier::class.java)) else CashierTypeToken().type
                    ) as? Cashier
                } catch (exception: s) {
                    null
                }
            }?.let { cashier ->
                cashier.paymentParams?.chargeId
            }
            val paymentRequest2 = model.paymentRequest
            paymentRequest2.errorMessage = errorMessage
            paymentRequest2.timestamp = delayTime
            // The fields below are set only for other checkout types; for
            // "7_split_express_checkout", paymentInfo, retryCount, token and hasBill keep whatever
            // values they held before.
            if (model.checkoutType != "7_split_express_checkout") {
                val paymentRequest3 = model.paymentRequest
                paymentRequest3.paymentInfo = paymentInfo
                paymentRequest3.retryCount = model.retryCount
                paymentRequest3.token = model.billInfo?.createOrderInfoFromBill
                // A source_page_type that is missing or not a String yields null, and that null is
                // what isSourcePageEnabled receives.
                val sourcePageType = model.extraParams?.get("source_page_type") as? String
                val paymentRequest4 = model.paymentRequest
                // Example: the source "fifty_percent_off_campaign" gives true without asking the
                // helper; any other value, null included, takes its answer from
                // OspOrderEventSourceHelper.
                paymentRequest4.hasBill =
                    sourcePageType == "fifty_percent_off_campaign" || OspOrderEventSourceHelper.isSourcePageEnabled(
                        sourcePageType
                    )
            }
        }
    }

    /**
     * Launches the cashier for the stored model, then calls openCashier with the order data. Both
     * calls get the same chainString, read once from the page tracker. Without a stored model
     * nothing happens.
     */
    fun startPayment(context: Context?, data: CreateOrderData?, paymentInfo: PaymentInfo?, orderSource: String?, createOrderFrom: String?, createOrderEnterMethod: String?, startSubmitTime: Long, endSubmitTime: Long) {
        val model = currentModel
        if (model != null) {
            val chainString = model.pageTracker.getPageParam("c7497.d4784", null)
            // Passes the model's paymentRequest as it stands, so fields set by applyOrderData are
            // included only if that ran before this call.
            CashierLauncher.launch(
                payContext = model.payContext,
                paymentRequest = model.paymentRequest,
                payMethodParams = model.payMethodParams(),
                chainString = chainString,
                isSerenity = false,
                cashierType = model.checkoutType,
                chargeOldPayerId = 8
            )
            model.openCashier(
                context = context,
                cashier = data?.cashier,
                newPayInfo = data?.newPayInfo,
                orderIds = data?.orderIds,
                newOrderSkuId = data?.comboId,
                paymentInfo = paymentInfo,
                orderSource = orderSource,
                createOrderFrom = createOrderFrom,
                createOrderEnterMethod = createOrderEnterMethod,
                startSubmitTime = startSubmitTime,
                endSubmitTime = endSubmitTime,
                chainString = chainString,
                satisfyFlagFromOrder = data?.missCashback,
                orderData = data,
            )

        }
    }

    /**
     * Handles the main create-order response. It notifies IEventCenter, stores the model in
     * currentModel, sets an auto-retry state and logs a module result event. It then takes the
     * null-response, error-code or success path.
     */
    fun handleCreateOrderResult(
        context: Context?,
        response: CreateOrderResponse?,
        e: Throwable?,
        startSubmitTime: Long,
        presetCodeFromAnother: String?,
        presetTypeFromAnother: Int?,
        createOrderViewmodel: OrderSubmitAssemViewModel
    ) {
        // The event center may be absent; the safe call then skips the notification.
        val eventCenter = pluggableSpi(IEventCenter::class.java)
        eventCenter?.sendEvent("ec_order_result_received", JsonUtils.toJson(PaymentResultReceivedEvent(true, true)))
        currentModel = createOrderViewmodel
        // Despite its name this is elapsed time, not a clock value: a start of 1000 and a current
        // time of 1350 give 350 ms.
        val endSubmitTime = System.currentTimeMillis() - startSubmitTime
        PaySchemaRouter.payStartMillis = System.currentTimeMillis()
        val ids = OrderSkuHelper.joinOrderIds(createOrderViewmodel.selectedSkus, createOrderViewmodel.selectedItems)
        val daInfo = createOrderViewmodel.billInfo?.platformPromotion?.daInfo
        val parseMap = JsonUtils.parseMap(daInfo)
        // The business code is checked against errorCodeList first, so a match wins even when e is
        // also set. Otherwise the code extracted from the exception is matched against
        // httpCodeList. With a null response, the compared string is "null".
        if (CreateOrderLimitConfig.getConfig().enableAutoRetry == true) {
            if ((CreateOrderLimitConfig.getConfig().errorCodeList ?: emptyList()).contains(response?.code.toString())) {
                createOrderViewmodel.lastErrorCode = response?.code.toString()
                createOrderViewmodel.setState(OspStateReducers.get(132))
            } else if (e != null) {
                val orNull2 = ErrorCodeExtractor.extract(e)?.toString()
                if (ListHelper.containsItem(
                        CreateOrderLimitConfig.getConfig().httpCodeList ?: emptyList(), orNull2
                    )
                ) {
                    createOrderViewmodel.setState(OspStateReducers.get(133))
                } else {
                    createOrderViewmodel.setState(OspStateReducers.get(134))
                }
            } else {
                createOrderViewmodel.setState(OspStateReducers.get(135))
            }
        } else {
            createOrderViewmodel.setState(OspStateReducers.get(136))
        }
        val tracker = ModuleResultTracker
        val createOrderViewModel = currentModel
        // Later putAll calls overwrite earlier keys, in this order: common params, response
        // daInfo, the bill's daInfo, then enter_method. Example: if both daInfo maps hold the same
        // key, the bill's value is logged.
        val generateCommonParams = createOrderViewModel?.buildTrackParams(false) ?: HashMap()
        val orderDaInfo = response?.data?.daInfo
        if (orderDaInfo != null) {
            val parseMap2 = JsonUtils.parseMap(orderDaInfo)
            if (parseMap2 != null) {
                generateCommonParams.putAll(parseMap2)
            }
        }
        if (parseMap != null) {
            generateCommonParams.putAll(parseMap)
        }
        generateCommonParams.put("enter_method", "order_submit_module")
        // The tracker's common params go in first, so module_name and the generated params replace
        // any of their keys.
        val moduleResultParams = LinkedHashMap(tracker.commonParams)
        moduleResultParams.put("module_name", "card_activation")
        moduleResultParams.putAll(generateCommonParams)
        EventLogger.onEvent("tiktokec_module_result", moduleResultParams)
        // With no response, submit state is reset and failure is reported with a null response.
        // currentModel here is the model stored a few steps above.
        if (response == null) {
            createOrderViewmodel.setState(OspStateReducers.get(137))
            createOrderViewmodel.resetSubmitState()
            val createOrderViewModel2 = currentModel
            if (createOrderViewModel2 != null) {
                createOrderViewModel2.withState(OrderSubmitFailureCallback(createOrderViewModel2, null, e, ids, null, endSubmitTime, null, presetCodeFromAnother))
                return
            }
            return
        }
        val data = response.data
        // The code is recorded before the OK check, so lastErrorCode is set on both the error path
        // and the success path.
        createOrderViewmodel.lastErrorCode = response.code.toString()
        if (!response.isCodeOK()) {
            createOrderViewmodel.setState(OspStateReducers.get(138))
            val exceptionUx = data?.exceptionUX
            createOrderViewmodel.exceptionUX = exceptionUx
            // Step choice: exceptionUXType 2 gives query_bill_info; failing that, renderPage true
            // gives query_bill_info; anything else, including a null exceptionUX, gives
            // create_order.
            createOrderViewmodel.createStep = if (exceptionUx?.exceptionUXType == 2) {
                "query_bill_info"
            } else if (createOrderViewmodel.exceptionUX?.renderPage == true) {
                "query_bill_info"
            } else {
                "create_order"
            }
            createOrderViewmodel.setStepFlag(1)
            val errorCode = createOrderViewmodel.lastErrorCode
            val createOrderViewModel3 = currentModel
            if (createOrderViewModel3 != null) {
                createOrderViewModel3.withState(OrderSubmitFailureCallback(createOrderViewModel3, response, e, ids, errorCode, endSubmitTime, presetTypeFromAnother, presetCodeFromAnother))
                return
            }
            return
        }
        // An OK code hands the data and timings to OrderSubmitAction, run inside withState.
        createOrderViewmodel.withState(OrderSubmitAction(context, data, createOrderViewmodel, presetCodeFromAnother, startSubmitTime, ids, endSubmitTime))
    }

    /**
     * Follows the flow of handleCreateOrderResult without the event-center notification or the
     * module result log, and with its own callback types. Like that method, it stores the model in
     * currentModel for applyOrderData and startPayment.
     */
    fun handleOrderResult(
        context: Context?,
        response: CreateOrderResponse?,
        e: Throwable?,
        startSubmitTime: Long,
        presetCodeFromAnother: String?,
        presetTypeFromAnother: Int?,
        createOrderViewmodel: OrderSubmitAssemViewModel
    ) {
        currentModel = createOrderViewmodel
        val endSubmitTime = System.currentTimeMillis() - startSubmitTime
        PaySchemaRouter.payStartMillis = System.currentTimeMillis()
        val ids = OrderSkuHelper.joinOrderIds(createOrderViewmodel.selectedSkus, createOrderViewmodel.selectedItems)
        val daInfo = createOrderViewmodel.billInfo?.platformPromotion?.daInfo
        JsonUtils.parseMap(daInfo)
        if (CreateOrderLimitConfig.getConfig().enableAutoRetry == true) {
            if ((CreateOrderLimitConfig.getConfig().errorCodeList ?: emptyList()).contains(response?.code.toString())) {
                createOrderViewmodel.lastErrorCode = response?.code.toString()
                createOrderViewmodel.setState(OspStateReducers.get(139))
            } else if (e != null) {
                val orNull2 = ErrorCodeExtractor.extract(e)?.toString()
                if (ListHelper.containsItem(
                        CreateOrderLimitConfig.getConfig().httpCodeList ?: emptyList(), orNull2
                    )
                ) {
                    createOrderViewmodel.setState(OspStateReducers.get(140))
                } else {
                    createOrderViewmodel.setState(OspStateReducers.get(141))
                }
            } else {
                createOrderViewmodel.setState(OspStateReducers.get(142))
            }
        } else {
            createOrderViewmodel.setState(OspStateReducers.get(143))
        }
        // With no response, submit state is reset and the failure callback receives a null
        // response.
        if (response == null) {
            createOrderViewmodel.setState(OspStateReducers.get(144))
            createOrderViewmodel.resetSubmitState()
            createOrderViewmodel.withState(OrderSubmitLambda(createOrderViewmodel, e, ids, endSubmitTime, presetCodeFromAnother, response))
            return
        }
        val data = response.data
        createOrderViewmodel.lastErrorCode = response.code.toString()
        if (!response.isCodeOK()) {
            createOrderViewmodel.setState(OspStateReducers.get(145))
            val exceptionUx = data?.exceptionUX
            createOrderViewmodel.exceptionUX = exceptionUx
            createOrderViewmodel.createStep = if (exceptionUx?.exceptionUXType == 2) {
                "query_bill_info"
            } else if (createOrderViewmodel.exceptionUX?.renderPage == true) {
                "query_bill_info"
            } else {
                "create_order"
            }
            createOrderViewmodel.setStepFlag(1)
            // Error codes go to OrderSubmitPayloadBuilder along with the stored step and the
            // preset type and code.
            createOrderViewmodel.withState(OrderSubmitPayloadBuilder(createOrderViewmodel, response, ids, endSubmitTime, presetTypeFromAnother, presetCodeFromAnother))
            return
        }
        // An OK code hands the data to CreateOrderLambda, run inside withState.
        createOrderViewmodel.withState(CreateOrderLambda(context, data, createOrderViewmodel, presetCodeFromAnother, startSubmitTime, ids, endSubmitTime))
    }

    /**
     * Mini-app variant using the same classification and branching. It records errorCode rather
     * than lastErrorCode, neither reads nor writes currentModel, and logs no module result.
     */
    fun handleMiniOrderResult(
        context: Context?,
        response: CreateOrderResponse?,
        t: Throwable?,
        startSubmitTime: Long,
        presetCodeFromAnother: String?,
        presetTypeFromAnother: Int?,
        miniAppViewModel: MiniOspViewModel
    ) {
        val endSubmitTime = System.currentTimeMillis() - startSubmitTime
        if (CreateOrderLimitConfig.getConfig().enableAutoRetry ?: false) {
            if ((CreateOrderLimitConfig.getConfig().errorCodeList ?: emptyList()).contains(response?.code.toString())) {
                miniAppViewModel.errorCode = response?.code.toString()
                miniAppViewModel.setState(OspStateReducers.get(146))
            } else if (t != null) {
                val orNull = ErrorCodeExtractor.extract(t)?.toString()
                if (ListHelper.containsItem(
                        CreateOrderLimitConfig.getConfig().httpCodeList ?: emptyList(), orNull
                    )
                ) {
                    miniAppViewModel.setState(OspStateReducers.get(147))
                } else {
                    miniAppViewModel.setState(OspStateReducers.get(148))
                }
            } else {
                miniAppViewModel.setState(OspStateReducers.get(149))
            }
        } else {
            miniAppViewModel.setState(OspStateReducers.get(150))
        }
        if (response == null) {
            miniAppViewModel.setState(OspStateReducers.get(151))
            // For a null response, two callbacks run in this order, and the second reports the
            // failure through the model's event tracker.
            miniAppViewModel.withState(MiniOspStateCallback(miniAppViewModel, 268))
            miniAppViewModel.withState(MiniErrorStateUpdater(miniAppViewModel, miniAppViewModel.eventTracker, null, t, null, endSubmitTime, null, presetCodeFromAnother))
            return
        }
        val data = response.data
        val delayTime = data?.delayTime
        // hasDelay is null without data or delayTime, false for a delayTime of 0 or less, and true
        // above 0. Example: a delayTime of 0 with order ids present records submitTime now, while
        // 500 skips it.
        val hasDelay = if (data != null && delayTime != null) delayTime > 0L else null
        val orderIds = data?.orderIds
        if (CollectionHelper.isNotEmpty(orderIds) && hasDelay != true) {
            miniAppViewModel.submitTime = System.currentTimeMillis()
        }
        // This is set after submitTime and before the OK check, so both the error path and the
        // success path see the response code.
        miniAppViewModel.errorCode = response.code.toString()
        if (!response.isCodeOK()) {
            miniAppViewModel.setState(OspStateReducers.get(152))
            val exceptionUx = data?.exceptionUX
            miniAppViewModel.exceptionUX = exceptionUx
            miniAppViewModel.createStep = if (exceptionUx?.exceptionUXType == 2) {
                "query_bill_info"
            } else if (miniAppViewModel.exceptionUX?.renderPage == true) {
                "query_bill_info"
            } else {
                "create_order"
            }
            miniAppViewModel.setStepFlag(1)
            val errorCode = miniAppViewModel.errorCode
            miniAppViewModel.withState(MiniErrorStateUpdater(miniAppViewModel, miniAppViewModel.eventTracker, response, t, errorCode, endSubmitTime, presetTypeFromAnother, presetCodeFromAnother))
            return
        }
        // An OK code passes the data and the elapsed submit time to MiniOspSubmitAction.
        miniAppViewModel.withState(MiniOspSubmitAction(context, data, miniAppViewModel, presetCodeFromAnother, startSubmitTime, endSubmitTime))
    }
}
