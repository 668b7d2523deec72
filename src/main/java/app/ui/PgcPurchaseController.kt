/*
 * Drives one subscription purchase from parameter checks to payment launch and failure reporting.
 * startPurchase validates the payment context, picks scene types and builds request parameters,
 * and it assigns pgcOrderRequest. The product queries fetch offers, onContractCreated wires status
 * listeners, logs and launches payment, and handlePaymentError turns failures into a source label
 * and reports them. onContractCreated, onQueryOrder and both product queries return early while
 * pgcOrderRequest is null, so startPurchase must run first. purchaseParams is shared by every
 * step: the product queries set its startTime, onContractCreated reads it, and its logMap and
 * requestParams keep values across calls.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubMockEmptyOfferTokenTestSetting
import com.bytedance.android.livesdk.comp.api.subscription.setting.SubscriptionTransactionSceneFilterSetting
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentTimeCostOptimization
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.message.IMessageService
import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.utils.toMap
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import webcast.api.pgc_sub.PGCTemplateListData
import webcast.api.sub.TemplateInfo

class PgcPurchaseController : BasePurchaseController() {

    /**
     * Holds the request taken from paymentContext in startPurchase; the other entry points read it
     * and stop when it is null.
     */
    var pgcOrderRequest: PgcOrderRequest? = null
    val contractRepository by lazy {
        ContractRepository()
    }
    /**
     * Created once per controller and never reset, so logMap and requestParams keys from an
     * earlier purchase stay until overwritten.
     */
    val purchaseParams = PurchaseParams(null)
    val productQuery by lazy {
        ProductQueryHelper(this)
    }
    /**
     * One listener per controller, registered with the room message manager and the websocket
     * dispatcher from onContractCreated.
     */
    val statusListener by lazy {
        SubscribeStatusListener(this)
    }
    val statusPoller by lazy {
        OrderStatusPoller()
    }

    /**
     * Registers status listeners, clears this user's cached subscription entries, records logs and
     * then launches payment. args must be a PGCCreateContractResult or the cast throws
     * ClassCastException, and a null pgcOrderRequest ends the call before any side effect.
     */
    override fun onContractCreated(args: Any) {
        val result = args as PGCCreateContractResult
        val orderRequest = pgcOrderRequest ?: return
        val listener = statusListener
        // Registration runs only while messageManager is null; if no room is found it stays null
        // and this block runs again on the next contract.
        if (listener.messageManager == null) {
            val room = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as Room?
            if (room != null) {
                listener.messageManager = ServiceProvider.get(IMessageService::class.java).get(room.id)
            }
            listener.messageManager?.addMessageListener(MessageType.SUB_CONTRACT_STATUS_MESSAGE.intType, listener)
            // Contract status pushes also arrive over the host websocket; register for them once.
            val dispatcher = ContractWsDispatcher
            // The registered flag lives on ContractWsDispatcher itself, so the host websocket
            // registration happens once for that object even across controllers, while the
            // listener is still appended to its list.
            if (!ContractWsDispatcher.registered) {
                ServiceProvider.get(IHostNetwork::class.java).registerHostWS(134217803, 1, dispatcher)
                ContractWsDispatcher.registered = true
            }
            ContractWsDispatcher.listeners.add(listener)
        }
        pgcOrderRequest?.let {
            PgcSubscriptionCache.invalidate(it.userId, 0, SubscriptionType.NORMAL_SUBSCRIPTION)
            PgcSubscriptionCache.invalidate(it.userId, 1, SubscriptionType.NORMAL_SUBSCRIPTION)
            PgcSubscriptionCache.invalidate(it.userId, 2, SubscriptionType.NORMAL_SUBSCRIPTION)
        }
        val contract = ContractDescription(purchaseCallback, purchaseParams)
        val errorCallback = PaymentErrorMapper(this)
        val isFromLive = orderRequest.isFromLive()
        PgcLogger.createContractStart(
            isFromLive,
            result.contractId,
            orderRequest.source,
            orderRequest.toUid,
            NetworkStatusHolder.collect(orderRequest.contextRef.get()),
            orderRequest
        )
        orderRequest.logParams?.put("order_id", result.contractId)
        orderRequest.logParams?.put("biz_content", result.bizContent)
        orderRequest.logParams?.put("livesub_create_contract_intent", orderRequest.contractIntent)
        // Replaces the tracker created in startPurchase, and contractCreated is set on the new
        // one.
        orderRequest.tracker = PaymentTracker(orderRequest.contextRef.get())
        orderRequest.tracker?.contractCreated = true

        purchaseParams.logMap["bizContent"] = result.bizContent
        // Measured from the startTime set by queryProducts or preloadProducts; for example,
        // startTime 10_000 and a current time of 10_450 give 450 ms.
        purchaseParams.logMap["duration"] = System.currentTimeMillis() - purchaseParams.startTime
        // A serialization failure is swallowed, leaving the product key absent or holding its
        // value from an earlier call.
        try {
            purchaseParams.logMap["product"] = JsonUtils.toJson(result)
        } catch (e: Exception) {
        }

        contract.params.logMap["contractId"] = result.contractId
        SubscriptionMonitor.report("ttlive_create_subscription", contract.params.logMap)

        ServiceProvider.get(IWalletService::class.java).rechargeMonitor?.report(null, contract.params.logMap)

        val launchAction = PaymentLaunchAction(contract, orderRequest, result, errorCallback)
        val startTime = System.currentTimeMillis()
        // Launch failures are caught and reported as FAILED with code 1000, the elapsed launch
        // time and the tracker stage (0 without a tracker). The exception is not rethrown, so
        // callers see no failure from this method.
        try {
            launchAction.invoke()
        } catch (e: Exception) {
            PgcLogger.reportLaunchResult(
                isFromLive,
                result.contractId,
                System.currentTimeMillis() - startTime,
                PurchaseStatus.FAILED.value,
                1000,
                "",
                orderRequest.source,
                orderRequest.toUid,
                orderRequest.extraParams ?: LinkedHashMap(),
                NetworkStatusHolder.collect(orderRequest.contextRef.get()),
                orderRequest.tracker?.stage ?: 0,
                null
            )
        }
    }

    /**
     * The CoroutineScope is created here and not kept, so nothing in this class can cancel
     * queryOrder once launched; with no request nothing is launched.
     */
    override fun onQueryOrder(orderId: String?, source: String?, isFromLive: Boolean) {
        val orderRequest = pgcOrderRequest ?: return
        CoroutineScope(Dispatchers.Main).launch {
            queryOrder(orderId, orderRequest, isFromLive, source)
        }
    }

    /**
     * startTime is recorded before the null check, so it is refreshed even when there is no
     * request. The request is built and logged, then the fetch result goes to two consumers that
     * share startTime, and ProductQueryCallback reports back to this controller. If fetchProducts
     * returns null nothing is subscribed.
     */
    fun queryProducts() {
        purchaseParams.startTime = System.currentTimeMillis()
        val orderRequest = pgcOrderRequest ?: return
        val query = productQuery
        val callback = ProductQueryCallback(this, orderRequest)
        val request = query.api.buildRequest(orderRequest)
        query.api.logRequest(request)
        val startTime = System.currentTimeMillis()
        query.api.fetchProducts(orderRequest)?.subscribe(
            ProductResultConsumer(query, orderRequest, startTime),
            ProductCallbackConsumer(callback, query, orderRequest, startTime)
        )
    }

    /**
     * Same flow as queryProducts, but results go to a PreloadCallback built without a reference to
     * this controller.
     */
    fun preloadProducts() {
        purchaseParams.startTime = System.currentTimeMillis()
        val orderRequest = pgcOrderRequest ?: return
        val query = productQuery
        val callback = PreloadCallback()
        val request = query.api.buildRequest(orderRequest)
        query.api.logRequest(request)
        val startTime = System.currentTimeMillis()
        query.api.fetchProducts(orderRequest)?.subscribe(
            PreloadResultConsumer(query, orderRequest, startTime),
            PreloadCallbackConsumer(callback, query, orderRequest, startTime)
        )
    }

    /**
     * Returns true only when no token rule rejects the request and the request has a template id
     * and a user id that differs from the current user's secUid. Each false path shows a toast,
     * reports a create-order failure and calls onFail, except where the optimization is on and
     * this is a fallback call, which returns false silently.
     */
    fun startPurchase(isPGCContractsFallback: Boolean): Boolean {
        NetworkStatusHolder.init()
        // If paymentContext is not a PgcOrderRequest, the return runs before the assignment,
        // leaving any earlier request in the field.
        pgcOrderRequest = paymentContext as? PgcOrderRequest ?: return false
        // A test setting clears offerToken so the empty-token checks below can be exercised.
        if (LiveSubMockEmptyOfferTokenTestSetting.INSTANCE.getValue() == true) {
            pgcOrderRequest?.offerToken = ""
        }
        val orderRequest = pgcOrderRequest ?: return false
        val isFromLive = orderRequest.isFromLive()
        val iapKey = orderRequest.iapId
        val tplId = orderRequest.templateId
        val userId = orderRequest.userId
        // Only the first cache key that refers to this user is considered.
        val templateData: PGCTemplateListData? = PgcSubscriptionCache.cache.entries
            .firstOrNull { a0.LJJIIJZLJL(it.key, userId, false) }
            ?.value?.templates?.second
        // The lists are searched in order: templateList, then planChangeOptions, then
        // fallbackTemplateList, and the first list with a match wins.
        val matcher = TemplateMatcher(iapKey, tplId)
        val templateInfo: TemplateInfo? = templateData?.let { data ->
            data.templateList?.let(PgcTemplateConverter::toTemplateInfoList)?.firstOrNull(matcher)
                ?: data.planChangeOptions?.let(PgcTemplateConverter::toTemplateInfoList)?.firstOrNull(matcher)
                ?: data.fallbackTemplateList?.let(PgcTemplateConverter::toTemplateInfoList)?.firstOrNull(matcher)
        }
        // True only when a matching template has a basePlanId for which hasText() is true; missing
        // cache data or no match gives false.
        var canShowGoogleSubs =
            templateInfo?.basePlanId?.hasText() ?: false
        // With the optimization on, a fallback call gets sceneType 1 and subType 0 and other calls
        // get 0 and 1; with it off both are 0.
        if (LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()) {
            orderRequest.sceneType = if (isPGCContractsFallback) 1 else 0
            orderRequest.sceneSubType = if (isPGCContractsFallback) 0 else 1
        } else {
            orderRequest.sceneType = 0
            orderRequest.sceneSubType = 0
        }
        purchaseParams.logMap["tpl_id"] = orderRequest.templateId
        purchaseParams.logMap["sku_name"] = orderRequest.iapId
        purchaseParams.logMap["is_subscription"] = 1
        purchaseParams.logMap["subscribe_type"] = orderRequest.periodType

        // The first check sends a request with no existing token, from live, on an IAP service
        // without subscription support to the low-version failure below. Otherwise, no existing
        // token plus a template with a plan gives the empty-offer-token failure. Every other case
        // reaches parameter validation, so a non-empty existingToken always does.
        if (!(orderRequest.existingToken.isNullOrEmpty() &&
                        isFromLive &&
                        !ServiceProvider.get(IapService::class.java).supportsSubscriptions())
        ) {
            if (!(orderRequest.existingToken.isNullOrEmpty() && canShowGoogleSubs)) {
                return if (orderRequest.templateId.isNotEmpty() &&
                    orderRequest.userId.isNotEmpty() &&
                    orderRequest.userId != UserService.getInstance().user().currentUser.secUid
                ) {
                    // Product params are copied first, so a room_id they already carry is kept
                    // over the current room's id.
                    purchaseParams.requestParams.putAll(orderRequest.productParams)
                    val room = currentRoom()
                    if (room != null) {
                        val id = room.id
                        val params = purchaseParams.requestParams
                        if (!params.containsKey("room_id")) {
                            params["room_id"] = id.toString()
                        }
                    }
                    val requestParams = purchaseParams.requestParams
                    // A missing or empty extra_log_pb is replaced by one built for "others" before
                    // it is filtered against the scene filter list.
                    if (!requestParams.containsKey("extra_log_pb") || requestParams["extra_log_pb"].isNullOrEmpty()) {
                        requestParams["extra_log_pb"] = LogPbBuilder.build("others")
                    }
                    requestParams["extra_log_pb"] = LogPbFilter.filter(
                        requestParams["extra_log_pb"].toString(),
                        SubscriptionTransactionSceneFilterSetting.INSTANCE.getFilterList()
                    )
                    // Flatten the extra_log_pb JSON into top-level request params.
                    runCatching {
                        // For example, {"a":1,"b":"x"} adds a="1" and b="x", overwriting request
                        // keys of the same name; a parse failure is swallowed by runCatching.
                        val flattened = JSONObject(requestParams["extra_log_pb"].toString()).toMap()
                            .mapValues { it.value.toString() }
                        requestParams.putAll(flattened)
                        flattened
                    }
                    // Removed whether or not flattening succeeded, so the nested JSON never stays
                    // in requestParams.
                    requestParams.remove("extra_log_pb")
                    orderRequest.reportExtra = orderRequest.reportExtra
                    val cacheEntry = PgcSubscriptionCache.find(orderRequest.userId, 0, SubscriptionType.ANY)
                    cacheEntry?.templates?.second
                    orderRequest.groupExtra = cacheEntry?.extra
                    orderRequest.tracker = PaymentTracker(orderRequest.contextRef.get())
                    // Marks parameter readiness on a fresh tracker; onContractCreated later
                    // replaces this tracker.
                    orderRequest.tracker?.paramsReady = true
                    true
                } else {
                    // With the optimization on, a fallback call fails here with no toast, log or
                    // callback.
                    if (isPGCContractsFallback &&
                        LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
                    ) {
                        false
                    } else {

                        val templateIdError = orderRequest.templateId.isEmpty()
                        val userIdError = orderRequest.userId.isEmpty()
                        // The template id is checked before the user id. An empty template id
                        // gives -10003 even when the user id is also empty, an empty user id alone
                        // gives -10002, and a user id equal to the current secUid gives -10004.
                        // The callback always receives -100.
                        var errorCode = -10004
                        var errorTip = R.string.q1f
                        if (templateIdError) {
                            errorCode = -10003
                            errorTip = R.string.xld
                        } else if (userIdError) {
                            errorCode = -10002
                            errorTip = R.string.xld
                        }
                        ToastUtils.show(errorTip)
                        orderRequest.callback?.onFail(
                            -100,
                            "Param error. tpl_id=${orderRequest.templateId} toUid=${orderRequest.userId}"
                        )
                        PgcLogger.reportCreateOrderFail(
                            isFromLive,
                            0L,
                            errorCode,
                            orderRequest.source,
                            orderRequest.toUid,
                            NetworkInfo(0),
                            0,
                            "Param error. tpl_id=${orderRequest.templateId.isEmpty()} toUid=${orderRequest.userId}=${orderRequest.userId.isEmpty()}",
                            null,
                            pgcOrderRequest
                        )
                        false
                    }
                }
            } else {
                // This rejection is silent for fallback calls under the optimization; otherwise
                // start and failure are reported back to back with -10001, and onFail receives
                // -101.
                if (isPGCContractsFallback &&
                    LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
                ) {
                    return false
                }
                PgcLogger.reportCreateOrderStart(
                    isFromLive,
                    "",
                    orderRequest.source,
                    orderRequest.toUid,
                    NetworkStatusHolder.collect(orderRequest.contextRef.get()),
                    orderRequest
                )
                ToastUtils.show(R.string.l57)
                PgcLogger.reportCreateOrderFail(
                    isFromLive,
                    0L,
                    -10001,
                    orderRequest.source,
                    orderRequest.toUid,
                    NetworkStatusHolder.collect(orderRequest.contextRef.get()),
                    0,
                    "empty_offer_token",
                    null,
                    orderRequest
                )
                orderRequest.callback?.onFail(
                    -101,
                    "Subscription product needs offer token, need retry"
                )
                return false
            }
        }
        // Reached only through the first check above, for the low-version case; it is silent under
        // the same fallback rule.
        if (isPGCContractsFallback &&
            LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
        ) {
            return false
        }
        PgcLogger.reportCreateOrderStart(
            isFromLive,
            "",
            orderRequest.source,
            orderRequest.toUid,
            NetworkStatusHolder.collect(orderRequest.contextRef.get()),
            orderRequest
        )
        val event = LiveEventBuilder.create("livesdk_subscription_lower_gp_purchase_failed")
        event.commonParams["is_from_pgc_subscription"] = "1"
        event.extraParams["show_entrance"] = orderRequest.toUid
        event.commonParams["source"] = orderRequest.source
        event.extraParams["iap_id"] = orderRequest.iapProductId
        event.extraParams["package_id"] = orderRequest.packageId
        // The failure type depends on whether a matching template with a plan was found.
        event.put(PgcLogger.purchaseFailType(canShowGoogleSubs), "type")
        event.put(System.currentTimeMillis(), "time_stamp_milli")
        event.send(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
        ToastUtils.show(R.string.p43)
        // Reported with -10000, and onFail receives -100 as in the parameter error path.
        PgcLogger.reportCreateOrderFail(
            isFromLive,
            0L,
            -10000,
            orderRequest.source,
            orderRequest.toUid,
            NetworkStatusHolder.collect(orderRequest.contextRef.get()),
            0,
            "lower_gp_version",
            null,
            orderRequest
        )
        orderRequest.callback?.onFail(
            -100,
            "The user can't purchase the product due to low GP version"
        )
        return false
    }

    /**
     * Only error codes 0 to 3 are handled; any other code returns with no effect. The source is
     * the first match in order: the ApiServerException's own code, then errorCode 2, then the
     * response status. For example, errorCode 2 with a CANCELLED response and no API exception
     * gives "query_order".
     */
    fun handlePaymentError(
        errorCode: Int,
        responseMessage: Int?,
        isDelayTask: Int,
        exception: Exception?,
        renewInfo: PGCTemplateChangeRenewInfo?
    ) {
        val context: Context? = pgcOrderRequest?.contextRef?.get()
        val extraParams = pgcOrderRequest?.extraParams ?: emptyMap()
        if (errorCode != 0
            && errorCode != 1
            && errorCode != 2
            && errorCode != 3
        ) return
        val source = when {
            exception is ApiServerException -> ErrorSourceMapper.fromErrorCode(exception.errorCode)

            errorCode == 2 -> "query_order"

            responseMessage == PurchaseStatus.PENDING.value -> "pending"

            responseMessage == PurchaseStatus.CANCELLED.value -> "cancel"

            responseMessage == PurchaseStatus.FAILED.value -> "google-apple"

            else -> "unknown"
        }
        val iapError = SubscriptionExceptionWithEntrance(
            context,
            errorCode,
            isDelayTask,
            responseMessage,
            source,
            exception,
            extraParams,
            renewInfo,
            pgcOrderRequest?.toUid ?: ""
        )
        // The repository is told of every handled failure, routing is skipped only for errorCode
        // 1, and the metric and event are always reported.
        contractRepository.onPaymentFailed(isDelayTask, context)
        if (errorCode != 1) {
            WalletErrorRouter.route(iapError)
        }
        PaymentErrorReporter.reportMetric(isDelayTask, source, extraParams)
        PaymentErrorReporter.reportEvent(isDelayTask, source, extraParams)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
