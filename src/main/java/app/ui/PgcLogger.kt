/*
 * Reports telemetry for a subscription purchase flow. It covers creating the business order, the
 * IAP precheck, placing the IAP order and querying the order status, each with start, success or
 * fail events. Most reports create a PerfBuilder event named after the step, fill its params, tags
 * and metrics, merge the payment context through addExtraParams, and send it with the same event
 * type; the two TPL reports use LiveEventFactory instead. The object holds timing state shared
 * across calls: reportCreateOrderStart stamps createOrderStartTime, and the IAP order success and
 * fail reports store the cashier show duration in lastOrderElapsed. The query-status and failure
 * reports then call reportOrderResult, which splits total order time into cashier time and the
 * rest, so its numbers depend on those earlier calls having run for the same order.
 */
package app.ui

object PgcLogger {
    /**
     * Filled by reportIapOrderSuccess and reportIapOrderFail from the extra tags, and later reused
     * as the cashier share of the order-result summary; it keeps its value until the next IAP
     * order report overwrites it.
     */
    var lastOrderElapsed = 0L // 上一次订单的收银台展示耗时
    /**
     * Stamped by reportCreateOrderStart; createOrderElapsed measures from here, so its result only
     * means an order duration after that call has run.
     */
    var createOrderStartTime = 0L // 创建订单开始时间
    /**
     * Read by cashierElapsed, where only a value above zero counts as started.
     */
    var cashierStartTime = 0L // 下单收银台板开始时间

    var queryStartTime = 0L // 查询开始时间

    var extraInfo = ""

    /**
     * A null context leaves the builder untouched. Context extraParams are copied into tags first,
     * so for a PgcOrderRequest the price and renewal tags written next replace any same-named
     * entries; a null price or period becomes an empty string rather than a missing tag.
     */
    fun addExtraParams(builder: PerfBuilder, paymentContext: PaymentContext?) {
        paymentContext ?: return
        paymentContext.extraParams?.let { builder.tags.putAll(it) }
        if (paymentContext is PgcOrderRequest) {
            builder.tags["usd_price_amount_micros"] = paymentContext.priceAmountMicros?.toString().orEmpty()
            builder.tags["renewal_period"] = paymentContext.renewalPeriod?.toString().orEmpty()
            builder.metrics(paymentContext.contractIntent, "livesub_create_contract_intent")
        }
    }

    /**
     * 返回距收银台开始时间的耗时，未开始时返回 0
     */
    fun cashierElapsed() =
        if (cashierStartTime > 0) {
            // Example: a start of 1000 and a current time of 1500 gives 500 ms.
            System.currentTimeMillis() - cashierStartTime
        } else {
            // Zero or negative start times mean the cashier never started, so no elapsed time is
            // reported instead of a value measured from the epoch.
            0L
        }

    /**
     * 返回距创建订单开始时间的耗时
     */
    fun createOrderElapsed() = System.currentTimeMillis() - createOrderStartTime

    /**
     * Summary event closing one order attempt. Callers pass totalTime, cashierShowTime and
     * algoTime with algoTime equal to total minus cashier, e.g. total 5000 and cashier 3000 give
     * 2000 ms of tech time.
     */
    fun reportOrderResult(
        source: String,
        orderId: String,
        errorCode: Int?,
        orderFinished: Boolean,
        totalTime: Long,
        cashierShowTime: Long,
        algoTime: Long,
        type: String,
        paymentContext: PaymentContext?,
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_payment_order_result")
        // An absent context or entrance is reported as an empty string.
        builder.tags.put("show_entrance", paymentContext?.showEntrance.orEmpty())
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        // The error code is written only when one is given, so success summaries carry no
        // error_code metric.
        errorCode?.also {
            builder.metrics(it, "error_code")
        }
        // Context extras are merged after the fixed tags, so an extraParams entry named order_id
        // or show_entrance replaces the value set above.
        addExtraParams(builder, paymentContext)
        // 订单完成时上报 0，否则上报 1
        builder.params["order_status"] = if (orderFinished) 0 else 1
        builder.metrics["total_duration"] = totalTime
        builder.metrics["cashier_duration"] = cashierShowTime
        builder.metrics["tech_duration"] = algoTime
        builder.params["order_result"] = type
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Emitted when polling of the order status begins; the same field layout is reused by the
     * success and fail variants.
     */
    fun reportQueryStatusStart(
        isSupplement: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        extraTags: Map<String, String>,
        paymentContext: PaymentContext?,
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_query_status_start")
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        // The supplement flag travels in "type" through booleanToInt, while "is_supplement" is
        // written as 0 on this event.
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        // Extra tags are applied before the context extras, so a key present in both ends up with
        // the context value.
        builder.tags.putAll(extraTags)
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }


    /**
     * Reports a successful status query, then closes the order with a finished summary whose
     * order_status is 0.
     */
    fun reportQueryStatusSuccess(
        isSupplement: Boolean,
        orderId: String,
        duration: Long,
        retryCount: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        iapStatus: String,
        extraTags: Map<String, String>,
        paymentContext: PaymentContext?,
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_query_status_success")
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["retry_count"] = retryCount
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["iap_status"] = iapStatus
        builder.tags.putAll(extraTags)
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
        // createOrderElapsed is evaluated twice, so total and tech times come from two clock reads
        // and may differ by a few milliseconds from an exact subtraction; lastOrderElapsed here is
        // whatever the last IAP order report stored.
        reportOrderResult(
            source,
            orderId,
            null,
            true,
            createOrderElapsed(),
            lastOrderElapsed,
            createOrderElapsed() - lastOrderElapsed,
            "finish_order_success",
            paymentContext,
        )
    }

    /**
     * Reports a failed status query; the order summary is sent only when tail is true, so
     * intermediate retry failures produce just this event.
     */
    fun reportQueryStatusFail(
        isSupplement: Boolean,
        orderId: String,
        duration: Long,
        retryCount: Int,
        errorCode: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        errorTypes: String?,
        tail: Boolean,
        paymentContext: PaymentContext?
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_query_status_fail")
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.params["error_code"] = errorCode
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["retry_count"] = retryCount
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.metrics(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        // errorTypes may be null and is stored as given.
        builder.params["error_type"] = errorTypes
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
        if (tail) {
            // The query error code is forwarded, and orderFinished false makes order_status 1 in
            // the summary.
            reportOrderResult(
                source,
                orderId,
                errorCode,
                false,
                createOrderElapsed(),
                lastOrderElapsed,
                createOrderElapsed() - lastOrderElapsed,
                "query_biz_order_error",
                paymentContext,
            )
        }
    }

    /**
     * Precheck events carry no payment context, so nothing from addExtraParams is merged here.
     */
    fun reportIapPrecheckSuccess(duration: Long, source: String, showEntrance: String) {
        val eventName = "livesdk_subscription_iap_precheck_success"
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.tags["show_entrance"] = showEntrance
        builder.tags["source"] = source
        builder.metrics["duration"] = duration.toFloat()
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Unlike the success variant, the failure also records the auth result, error code, message
     * and the allowPath tag.
     */
    fun reportIapPrecheckFail(
        duration: Long,
        authResult: Int,
        errorCode: Int,
        message: String?,
        allowPath: String,
        source: String,
        showEntrance: String,
    ) {
        val eventName = "livesdk_subscription_iap_precheck_fail"
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.tags["source"] = source
        builder.tags["allowPath"] = allowPath
        builder.tags["show_entrance"] = showEntrance
        builder.metrics["duration"] = duration.toFloat()
        builder.params["result_status"] = authResult
        builder.params["error_code"] = errorCode
        // A null message is sent as the text "null", because toString on a null reference yields
        // that string.
        builder.params["error_message"] = message.toString()
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * @param isSupplement 是否补单, false: 不是补单, true: 是补单
     * @param orderId 订单id
     * @param duration 耗时
     * @param resultState 创建结果状态
     * @param errorCode 错误信息
     * @param mappedErrorCode 错误信息
     * @param source 订阅来源
     * @param showEntrance 订阅入口
     * @param extraTags extra tags
     * @param networkStatus 网络
     * @param backgroundTime 进入后台时间
     * @param paymentContext PaymentContext
     */
    fun reportIapOrderFail(
        isSupplement: Boolean?,
        orderId: String,
        duration: Long,
        resultState: Int,
        errorCode: Int,
        mappedErrorCode: String?,
        source: String,
        showEntrance: String,
        extraTags: Map<String, String>,
        networkStatus: NetworkStatusModel,
        backgroundTime: Int,
        paymentContext: PaymentContext?,
    ) {
        val eventName = "livesdk_subscription_create_iap_order_fail"
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.tags.putAll(extraTags)
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.params["result_state"] = resultState
        builder.params["error_code"] = errorCode
        builder.params["mapped_error_code"] = mappedErrorCode
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundTime
        // Context extras are merged only for a PgcOrderRequest here, so extraParams of any other
        // context type are left out of this event.
        if (paymentContext is PgcOrderRequest) {
            addExtraParams(builder, paymentContext)
        }
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
        // Must run before reportOrderResult below so the summary uses this order's cashier time; a
        // missing or non-numeric duration falls back to 0, which makes the whole elapsed time
        // count as tech time.
        lastOrderElapsed =
            CashierDurationUtils.getCashierShowDuration(extraTags).toLongOrNull() ?: 0L
        reportOrderResult(
            source, orderId, errorCode, false, createOrderElapsed(),
            lastOrderElapsed, createOrderElapsed() - lastOrderElapsed,
            "iap_order_error", paymentContext,
        )
    }

    /**
     * Takes a non-null PgcOrderRequest, so the price, renewal and contract-intent fields are
     * always merged into this event.
     */
    fun reportIapOrderStart(
        isSupplement: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        paymentContext: PgcOrderRequest,
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_create_iap_order_start")
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * @param isSupplement 是否补单, false: 不是补单, true: 是补单
     * @param orderId 订单id
     * @param duration 耗时
     * @param checkOrderSuccessDuration CreateOrder 与 checkOrderSuccess 耗时
     * @param delayAfterCheckOrderSuccess checkOrderSuccess 消息之后的延迟
     * @param source 订阅来源
     * @param showEntrance 订阅入口
     * @param extraTags extra tags
     * @param networkStatus 网络
     * @param backgroundTime 进入后台时间
     * @param paymentContext PaymentContext
     */
    fun reportIapOrderSuccess(
        isSupplement: Boolean?,
        orderId: String,
        duration: Long,
        checkOrderSuccessDuration: Long,
        delayAfterCheckOrderSuccess: Long,
        source: String,
        showEntrance: String,
        extraTags: Map<String, String>,
        networkStatus: NetworkStatusModel,
        backgroundTime: Int,
        paymentContext: PaymentContext?,
    ) {
        // Stored before anything else so that a following reportQueryStatusSuccess or
        // reportQueryStatusFail splits its total time with this order's cashier duration;
        // unparsable text becomes 0.
        lastOrderElapsed =
            CashierDurationUtils.getCashierShowDuration(extraTags).toLongOrNull() ?: 0L
        val builder = PerfBuilderFactory.create("livesdk_subscription_create_iap_order_success")
        builder.params["is_from_pgc_subscription"] = "1"
        builder.tags.putAll(extraTags)
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["is_supplement"] = 0
        builder.metrics["delay_after_check_order_success_msg"] = delayAfterCheckOrderSuccess.toFloat()
        builder.params["show_entrance"] = showEntrance
        builder.metrics(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundTime
        // checkOrderSuccessDuration is put into metrics as a Long, while the other durations here
        // are converted to Float.
        builder.metrics["mp_check_duration"] = checkOrderSuccessDuration
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * @param isSupplement 是否补单, false: 不是补单, true: 是补单
     * @param duration 耗时
     * @param errorCode 错误信息
     * @param source 订阅来源
     * @param showEntrance 订阅入口
     * @param networkStatus 网络
     * @param backgroundTime 进入后台时间
     * @param errorTypes 错误信息
     * @param throwable 异常
     * @param paymentContext PaymentContext
     */
    fun reportCreateOrderFail(
        isSupplement: Boolean,
        duration: Long,
        errorCode: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        backgroundTime: Int,
        errorTypes: String?,
        throwable: Throwable?,
        paymentContext: PaymentContext?,
    ) {
        // A PgcOrderRequest with sceneType 1 or more is reported under the prefetch event name,
        // e.g. sceneType 0 gives the plain name and 2 the prefetch one; any other context type
        // always uses the plain name.
        val eventName = if (paymentContext is PgcOrderRequest && paymentContext.sceneType >= 1) {
            "livesdk_subscription_create_order_fail_prefetch"
        } else {
            "livesdk_subscription_create_order_fail"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        // No order was created, so order_id is sent empty.
        builder.tags["order_id"] = ""
        builder.params["error_code"] = errorCode
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundTime
        builder.params["error_type"] = errorTypes
        builder.exception(throwable)
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
        // No cashier was shown for this attempt, so cashier time is 0 and the whole duration
        // counts as both total and tech time, e.g. duration 1200 gives 1200, 0 and 1200.
        reportOrderResult(
            source,
            "",
            errorCode,
            false,
            duration,
            0L,
            duration,
            "create_biz_order_error",
            paymentContext,
        )
    }

    fun reportCreateOrderStart(
        isSupplement: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        paymentContext: PaymentContext?,
    ) {
        // Stamped before the event is built so that later createOrderElapsed calls cover the whole
        // order from this point.
        createOrderStartTime = System.currentTimeMillis()
        // Same prefetch split on sceneType as the create-order fail and success reports.
        val eventName = if (paymentContext is PgcOrderRequest && paymentContext.sceneType >= 1) {
            "livesdk_subscription_create_order_start_prefetch"
        } else {
            "livesdk_subscription_create_order_start"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    fun reportCreateOrderSuccess(
        isSupplement: Boolean,
        orderId: String,
        duration: Long,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        backgroundTime: Int,
        paymentContext: PaymentContext?,
    ) {
        // Uses the same sceneType rule as the start and fail reports, so the prefetch start,
        // success and fail events pair up under matching names.
        val eventName = if (paymentContext is PgcOrderRequest && paymentContext.sceneType >= 1) {
            "livesdk_subscription_create_order_success_prefetch"
        } else {
            "livesdk_subscription_create_order_success"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["is_from_pgc_subscription"] = "1"
        builder.params["source"] = source
        builder.tags["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = booleanToInt(isSupplement)
        builder.params["show_entrance"] = showEntrance
        builder.param(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.networkSpeed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundTime
        addExtraParams(builder, paymentContext)
        builder.report(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * TPL IAP 下单失败
     */
    fun reportTplIapFail(
        duration: Long,
        googleErrorCode: Int?,
        source: String,
        showEntrance: String,
        isSupplement: Boolean,
    ) {
        // Built through LiveEventFactory with putValue taking the value first and the key second,
        // the reverse of the builder map syntax used above.
        val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_iap_fail")
        event.putValue("1", "is_from_pgc_subscription")
        event.putValue(showEntrance, "show_entrance")
        event.putValue(source, "source")
        event.putFloat(duration.toFloat(), "duration")
        // googleErrorCode may be null and is passed through unchanged.
        event.putValue(googleErrorCode, "error_code")
        event.putValue(booleanToInt(isSupplement), "type")
        event.putValue(System.currentTimeMillis(), "time_stamp_milli")
        event.eventLogger()
    }

    /**
     * TPL IAP 数据丢失
     * @param source 订阅来源
     * @param googleSkuId 订阅商品productionId
     * @param googleSkuBasePlanId 订阅商品planId
     * @param isSupplement 是否补单, false: 不是补单, true: 是补单
     * @param googleSkuOfferId 订阅商品offerId
     * @param packageId 包id
     * @param showEntrance 订阅入口
     */
    fun reportTplIapDataLost(
        source: String,
        googleSkuId: String?,
        googleSkuBasePlanId: String?,
        isSupplement: Boolean,
        googleSkuOfferId: String?,
        packageId: String?,
        showEntrance: String,
    ) {
        // Each nullable SKU, plan, offer and package id is passed as given, so missing ids reach
        // putValue as null.
        val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_iap_data_lost")
        event.putValue("1", "is_from_pgc_subscription")
        event.putValue(showEntrance, "show_entrance")
        event.putValue(source, "source")
        event.putValue(googleSkuId, "iap_id")
        event.putValue(packageId, "package_id")
        event.putValue(booleanToInt(isSupplement), "type")
        event.putValue(googleSkuBasePlanId, "base_plan_id")
        event.putValue(googleSkuOfferId, "offer_id")
        event.putValue(System.currentTimeMillis(), "time_stamp_milli")
        event.eventLogger()
    }

    /**
     * Maps true to 1, false to 0 and null to -1, so callers with a nullable flag, such as the IAP
     * order reports, can send -1 for an unknown supplement state.
     */
    fun booleanToInt(value: Boolean?) = if (value == null) -1 else if (value) 1 else 0
}
