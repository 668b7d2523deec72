/*
 * Tracks one subscription flow and reports each step of it as an analytics event. Each instance
 * gets a random flowId and carries order, pricing and tracking fields that callers set. The
 * companion's recordFlowStep reads those fields and its own arguments into one EventParams3 bag,
 * then sends that bag twice: once as a client event and once split into category and metric JSON
 * for APM. Between calls the instance keeps the previous step name and error code, the latest
 * failing step, and the start times of steps recorded with recordTime, which getStepElapsedMs
 * turns into elapsed milliseconds.
 */
package app.ui

import org.json.JSONObject

/**
 * 订阅流程步骤追踪器。
 *
 * 记录订阅流程的步骤与耗时，并上报对应埋点。
 */
class FlowTrace {

    // ==========================================
    // Flow tracking
    // ==========================================

    val flowId: String = UuidUtil.randomUuid()
    /**
     * Maps a step name to the wall-clock millisecond time of its latest recordFlowStep call with
     * recordTime set; recording the same step again replaces the start time.
     */
    private val stepTimes = HashMap<String, Long>()
    /**
     * Holds the latest step whose name contains "fail" or "timeout", except the checkbalance,
     * recharge and pay jsb failure steps; recordFlowStep sets it but never clears it.
     */
    var lastFailStep: String = ""

    /**
     * Hold the step name and error code of the previous recordFlowStep call; jsb result steps
     * reset both to null after reporting them.
     */
    var lastStep: String? = null
    var lastStepErrorCode: Int? = 0
    /**
     * Overwritten on every recordFlowStep call, so it becomes null when a call passes no
     * errorInfo.
     */
    var errorInfo: ErrorInfo8? = null

    /**
     * Returns the milliseconds since the step was recorded with recordTime, or -1 if it never was
     * or the stored time is not positive; for example, recorded at 1000 and read at 1250 gives
     * 250.
     */
    fun getStepElapsedMs(step: String): Long {
        if (stepTimes.containsKey(step)) {
            val startTime = stepTimes[step]
            if (startTime != null && startTime > 0) {
                return System.currentTimeMillis() - startTime
            }
        }
        return -1L
    }

    // ==========================================
    // Flow properties
    // ==========================================

    var subscriptionTradeOrderId: String? = ""
    var flowName: String = ""
    /**
     * Its trackingId is sent as "ttoclid" on every step event.
     */
    var trackingInfo: SubscriptionParams = SubscriptionParams()
    var subscriptionId: String? = ""
    /**
     * -1.0 marks an unset price; only a positive price is reported.
     */
    var price: Double = -1.0
    var currencyType: String? = ""
    var tierId: String? = ""
    var deductCycle: Int? = null
    /**
     * Every non-null entry is copied into each step event before the fixed keys; a null map adds
     * nothing.
     */
    var extraParams: HashMap<String, String>? = HashMap()
    var isExternalPay = false
    var queryOrderCount = -1
    var stayDuration: Long = -1L
    var fallbackText: String = ""

    companion object {

        /**
         * Updates the flow's step state first, then builds the parameters from the arguments and
         * flow fields, and finally reports them; arguments left at their defaults (Int.MIN_VALUE,
         * -1, empty string, null) are mostly left out of the event.
         */
        fun recordFlowStep(
            flow: FlowTrace,
            flowStep: String = "",
            errorCode: Int = Int.MIN_VALUE,
            errorMsg: String = "",
            duration: Long = -1L,
            queryOrderCount: Int = -1,
            fullPaymentDuration: Long = -1L,
            dismissReason: String = "",
            lastFailReason: String = "",
            errorSrc: String = "",
            extras: String = "",
            recordTime: Boolean = false,
            innerErrorCode: Int? = null,
            innerErrorMsg: String? = null,
            errorInfo: ErrorInfo8? = null
        ) {
            // Both values are read before the flow's fields are overwritten below, so they
            // describe the previous call; a stored Int.MIN_VALUE, the default for "no error code
            // passed", is shown as 0.
            val lastStep = flow.lastStep
            val tempLastStepCode = if (flow.lastStepErrorCode == Int.MIN_VALUE) 0 else flow.lastStepErrorCode
            BMLog.logDebug(
                "recordFlowStep, flowStep:$flowStep, errorCode:$errorCode, lastStep:$lastStep, lastStepErrorCode:$tempLastStepCode"
            )
            flow.lastStep = flowStep
            flow.lastStepErrorCode = errorCode
            flow.errorInfo = errorInfo

            // Only steps recorded with recordTime set can be measured later by getStepElapsedMs.
            if (recordTime) {
                flow.stepTimes[flowStep] = System.currentTimeMillis()
            }

            // Matching is by substring, so "query_order_timeout" or
            // "minis_subscription_jsb_result_fail" updates lastFailStep, while the three excluded
            // jsb failure steps leave it unchanged.
            if (flowStep.contains("fail") || flowStep.contains("timeout")) {
                if (flowStep != "minis_checkbalance_jsb_result_fail" && flowStep != "minis_recharge_jsb_result_fail" && flowStep != "minis_pay_jsb_result_fail") {
                    flow.lastFailStep = flowStep
                }
            }

            val params = EventParams3()
            flow.extraParams?.let { map ->
                map.keys.forEach { key ->
                    map[key]?.let { params.putString(key, it) }
                }
            }

            params.putString("flow_name", flow.flowName)
            params.putString("step", flowStep)
            params.putString("flow_id", flow.flowId)
            params.putString("ttoclid", flow.trackingInfo.trackingId)
            if (extras.isNotEmpty()) {
                params.putString("extras", extras)
            }

            if (errorMsg.isNotEmpty()) {
                params.putString("error_msg", errorMsg)
            }
            
            // For these three dismiss steps, dismiss_reason is sent even when it is empty.
            if (flowStep == "dismiss_recharge_sheet" || flowStep == "dismiss_normal_pay_sheet" || flowStep == "dismiss_recharge_and_pay_sheet") {
                params.putString("dismiss_reason", dismissReason)
            }

            // For jsb result steps, the previous call's error code is reported (null becomes 0),
            // and error_msg is written even if empty. The step state is then cleared, so a jsb
            // result that directly follows another jsb result reports 0.
            if (flowStep == "minis_checkbalance_jsb_result_fail" ||
                flowStep == "minis_recharge_jsb_result_fail" ||
                flowStep == "minis_pay_jsb_result_fail" ||
                flowStep == "minis_recharge_jsb_result_success" ||
                flowStep == "minis_pay_jsb_result_success" ||
                flowStep == "minis_checkbalance_jsb_result_success" ||
                flowStep == "minis_subscription_jsb_result_success" ||
                flowStep == "minis_subscription_jsb_result_fail") {

                val tempLastStepCode = tempLastStepCode ?: 0
                params.putInt(tempLastStepCode, "last_step_error_code")
                params.putString("error_msg", errorMsg)

                if (StringParser.isNotEmpty(dismissReason)) {
                    params.putString("dismiss_reason", dismissReason)
                }

                BMLog.logDebug(
                    "recordFlowStep, record jsb result, lastStep:$lastStep, tempLastStepCode:$tempLastStepCode, errorMsg:$errorMsg"
                )
                flow.lastStep = null
                flow.lastStepErrorCode = null
            }

            // error_code is sent only when the caller passed one; the code from errorInfo takes
            // precedence over the numeric value.
            if (errorCode != Int.MIN_VALUE) {
                val errorCodeStr = errorInfo?.getErrorCode() ?: errorCode.toString()
                params.putString("error_code", errorCodeStr)
            }

            // A duration of 0 is still reported, because only the default -1 is skipped.
            if (duration >= 0) {
                params.putLong(duration, "duration")
            }
            if (queryOrderCount >= 0) {
                params.putInt(queryOrderCount, "query_order_count")
            }
            flow.currencyType?.let { currency -> if (currency.isNotEmpty()) params.putString("currency_type", currency) }
            if (flow.price > 0.0) {
                params.putDouble(flow.price, "price")
            }
            
            // Both inner error keys are always present, as empty strings when no value is given.
            params.putString("inner_error_code", innerErrorCode?.toString() ?: "")
            params.putString("inner_error_msg", innerErrorMsg ?: "")
            
            if (lastFailReason.isNotEmpty()) {
                params.putString("last_fail_reason", lastFailReason)
            }
            if (errorSrc.isNotEmpty()) {
                params.putString("error_src", errorSrc)
            }
            // Unlike duration, a full payment duration of 0 is left out.
            if (fullPaymentDuration > 0L) {
                params.putLong(fullPaymentDuration, "full_payment_duration")
            }
            flow.subscriptionTradeOrderId?.let { orderId ->
                if (orderId.isNotEmpty()) {
                    params.putString("subscription_trade_order_id", orderId)
                }
            }
            flow.subscriptionId?.let { subId ->
                if (subId.isNotEmpty()) {
                    params.putString("subscription_id", subId)
                }
            }
            flow.tierId?.let { tId ->
                if (tId.isNotEmpty()) {
                    params.putString("tier_id", tId)
                }
            }
            flow.deductCycle?.let { cycle ->
                params.putObject(cycle, "deduct_cycle")
            }

            // Reported as "external" or "iap" according to isExternalPay.
            params.putString("pay_method", if (flow.isExternalPay) "external" else "iap")
            
            EventReporter4.reportEvent("minis_subscription_client_event", params.getParams())

            // Duration keys go to metrics as longs and every other key goes to category as a
            // string; for example, "duration" = "1500" becomes metric 1500, and a non-numeric
            // value becomes 0. Any exception here is caught and dropped, so the client event above
            // has already been sent.
            try {
                val category = JSONObject()
                val metrics = JSONObject()
                val extraLog = JSONObject()
                params.getParams().forEach { (key, value) ->
                    if (key == "duration" || key == "full_payment_duration" || key == "stay_duration") {
                        val valueLong = value.toLongOrNull() ?: 0L
                        BMLog.logDebug("reportApm, value:${value}, valueLong:$valueLong")
                        metrics.put(key, valueLong)
                    } else {
                        category.put(key, value)
                    }
                }
                EventReporter4.reportApmEvent("minis_subscription_client_event", category, metrics, extraLog)
                BMLog.logDebug("reportApm, category:$category, metrics:$metrics, extraLog:$extraLog")
            } catch (_: Exception) {
            }
        }
    }
}
