/*
 * Carries the state of one payment flow (recharge, unlock or pay) and reports both flow steps and
 * panel events. Callers fill in the order ids, content ids, bean amounts and pricing. They then
 * call recordFlowStep for each step or reportPanelEvent for panel show, click and exit events.
 * Both methods build an EventParams3 bag from those fields and their arguments. They send it as a
 * client event and then pass it to reportApm, which splits duration keys into numeric metrics.
 * recordFlowStep also keeps the previous step and error code, the latest failing step, and the
 * step start times read by getStepElapsedMs.
 */
package app.ui

import org.json.JSONObject

/**
 * 付费流程上下文载体。
 *
 * 保存流程步骤、订单与定价信息，并负责流程步骤与面板事件的埋点上报。
 */
class MinisPayInfo {

    // ==========================================
    // Flow tracking
    // ==========================================

    val flowId: String = UuidUtil.randomUuid()
    /**
     * Maps a step name to the wall-clock start time of its latest recordFlowStep call with
     * recordTime set.
     */
    private val stepTimes = HashMap<String, Long>()
    
    // 记录该 Flow 中最近一次失败或超时的步骤（jsb 结果失败步骤除外）
    var lastFailStep: String = ""

    /**
     * Holds the step and error code of the previous recordFlowStep call; jsb result steps report
     * them as last_step and last_step_error_code, then reset both to null.
     */
    var currentStep: String? = null
    var lastStepErrorCode: Int? = NO_VALUE
    var errorInfo: ErrorInfo8? = null

    /**
     * Returns the milliseconds since the step was recorded with recordTime, or -1 if it never was;
     * for example, a start time of 2000 read at 2600 gives 600.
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

    var rechargeTradeOrderId: String? = ""
    var payTradeOrderId: String? = ""
    var flowName: String = ""
    var trackingInfo: SubscriptionParams = SubscriptionParams()
    var collectionId: String = ""
    var episodeId: String = ""
    var productId: String = ""
    /**
     * -1.0 marks an unset price; only a positive price is reported, as "price" on steps and
     * "recharge_denomination" on panels.
     */
    var price: Double = -1.0
    var currencyType: String? = ""
    /** 目标消耗豆子数量 */
    var targetConsumeAmount: Long = -1L
    /**
     * Reported under a different key depending on the panel event, and as "beans" on steps only
     * when positive.
     */
    var beansAmount: Long = 0
    var buttonMode: String? = ""
    /**
     * Non-null entries are copied into every panel and step event ahead of the fixed keys.
     */
    var extraParams: HashMap<String, String>? = HashMap()
    var isExternalPay = false

    // ==========================================
    // Event reporting
    // ==========================================

    fun reportPanelEvent(termsStatus: Int, eventName: String, stayDuration: Long, exitMethod: String) {
        val params = EventParams3()
        extraParams?.let { it.keys.forEach { key -> it[key]?.let { value -> params.putString(key, value) } } }
        params.putString("ttoclid", trackingInfo.trackingId)
        params.putString("flow_id", flowId)
        params.putString("episode_id", episodeId)
        params.putString("collection_id", collectionId)
        params.putString("product_id", productId)
        
        // For plain recharge panels, beansAmount is sent as recharge_beans_amount; for unlock N
        // episodes panels, it is sent as consume_beans_amount.
        if (eventName == "tm_recharge_panel_show" || eventName == "tm_recharge_panel_exit" || eventName == "tm_recharge_panel_click") {
            params.putLong(beansAmount, "recharge_beans_amount")
        }
        // For recharge and unlock panels, beansAmount is sent as both topup_beans_amount and
        // recharge_beans_amount, and consume_beans_amount comes from targetConsumeAmount instead.
        if (eventName == "tm_recharge_and_unlock_panel_show" || eventName == "tm_recharge_and_unlock_panel_pur_button_click" || eventName == "tm_recharge_and_unlock_panel_exit") {
            params.putLong(beansAmount, "topup_beans_amount")
        }
        if (eventName == "tm_unlock_N_episodes_panel_show" || eventName == "tm_unlock_N_episodes_panel_pur_button_click" || eventName == "tm_unlock_N_episodes_panel_exit") {
            params.putLong(beansAmount, "consume_beans_amount")
        }
        if (eventName == "tm_recharge_and_unlock_panel_show" || eventName == "tm_recharge_and_unlock_panel_pur_button_click" || eventName == "tm_recharge_and_unlock_panel_exit") {
            params.putLong(beansAmount, "recharge_beans_amount")
            params.putLong(targetConsumeAmount, "consume_beans_amount")
        }
        if (exitMethod.isNotEmpty()) params.putString("exit_method", exitMethod)
        currencyType?.let { if (it.isNotEmpty()) params.putString("recharge_currency", it) }
        if (price > 0.0) params.putDouble(price, "recharge_denomination")
        if (stayDuration > 0) params.putLong(stayDuration, "stay_duration")
        if (termsStatus >= 0) params.putInt(termsStatus, "terms_status")
        // is_debug is 1 when debug flags are enabled and 0 otherwise, on both panel and step
        // events.
        params.putInt(if (MinisDebugFlags.isDebugEnabled()) 1 else 0, "is_debug")
        EventReporter4.reportEvent(eventName, params.getParams())
        reportApm(eventName, params.getParams())
    }

    companion object {
        /**
         * Initial value of lastStepErrorCode, so a first jsb result step reports
         * last_step_error_code 0.
         */
        const val NO_VALUE = 0

        /**
         * Records one step of the flow: it updates currentStep, the error state, stepTimes and
         * lastFailStep, then sends "minis_payment_client_event" as a client event and through
         * reportApm. Arguments left at their defaults are mostly left out of the event.
         */
        fun recordFlowStep(
            flow: MinisPayInfo,
            flowStep: String = "",
            errorCode: Int = Int.MIN_VALUE,
            errorMsg: String = "",
            duration: Long = -1L,
            queryOrderCount: Int = -1,
            fullPaymentDuration: Long = -1L,
            rechargeAndPayDuration: Long = -1L,
            dismissReason: String = "",
            lastFailReason: String = "",
            isTermChecked: Int = -1,
            errorSrc: String = "",
            extras: String = "",
            recordTime: Boolean = false,
            innerErrorCode: Int? = null,
            innerErrorMsg: String? = null,
            errorInfo: ErrorInfo8? = null
        ) {
            // Captured before currentStep is overwritten, so last_step names the step before this
            // one; a stored Int.MIN_VALUE, meaning no code was passed, is reported as 0.
            val lastStep = flow.currentStep
            val tempLastStepCode = if (flow.lastStepErrorCode == Int.MIN_VALUE) 0 else flow.lastStepErrorCode
            BMLog.logDebug(
                "recordFlowStep, flowStep:$flowStep, errorCode:$errorCode, lastStep:$lastStep, lastStepErrorCode:$tempLastStepCode"
            )
            flow.currentStep = flowStep
            flow.lastStepErrorCode = errorCode
            flow.errorInfo = errorInfo

            if (recordTime) {
                flow.stepTimes[flowStep] = System.currentTimeMillis()
            }

            // Substring match, so any step containing "fail" or "timeout" becomes lastFailStep
            // unless it is one of the three jsb failure steps.
            if (flowStep.contains("fail") || flowStep.contains("timeout")) {
                if (flowStep != "minis_checkbalance_jsb_result_fail" && flowStep != "minis_recharge_jsb_result_fail" && flowStep != "minis_pay_jsb_result_fail") {
                    flow.lastFailStep = flowStep
                }
            }

            val params = EventParams3()
            flow.extraParams?.let { it.keys.forEach { key -> it[key]?.let { value -> params.putString(key, value) } } }
            params.putString("flow_name", flow.flowName)
            params.putString("step", flowStep)
            params.putString("flow_id", flow.flowId)
            params.putString("ttoclid", flow.trackingInfo.trackingId)
            // Only the checkbalance, recharge and pay jsb result steps take this branch. They
            // report the previous step and its code (null becomes 0) and always write error_msg.
            // They then clear the step state, so the next call sees no previous step.
            if (flowStep == "minis_checkbalance_jsb_result_fail" || flowStep == "minis_recharge_jsb_result_fail" || flowStep == "minis_pay_jsb_result_fail" || flowStep == "minis_recharge_jsb_result_success" || flowStep == "minis_pay_jsb_result_success" || flowStep == "minis_checkbalance_jsb_result_success") {
                params.putString("last_step", lastStep ?: "")
                val tempLastStepCode = tempLastStepCode ?: 0
                params.putInt(tempLastStepCode, "last_step_error_code")
                params.putString("error_msg", errorMsg)
                BMLog.logDebug("recordFlowStep, record jsb result, lastStep:$lastStep, tempLastStepCode:$tempLastStepCode, errorMsg:$errorMsg")
                flow.currentStep = null
                flow.lastStepErrorCode = null
            }
            
            if (errorCode != Int.MIN_VALUE) {
                val errorCodeStr = errorInfo?.getErrorCode() ?: errorCode.toString()
                params.putString("error_code", errorCodeStr)
            }
            // duration and isTermChecked of 0 are reported, while beans and target_consume_amount
            // need a positive value.
            if (duration >= 0) params.putLong(duration, "duration")
            if (isTermChecked >= 0) params.putInt(isTermChecked, "is_term_checked")
            if (queryOrderCount >= 0) params.putInt(queryOrderCount, "query_order_count")
            if (flow.beansAmount > 0) params.putLong(flow.beansAmount, "beans")
            if (flow.targetConsumeAmount > 0) params.putLong(flow.targetConsumeAmount, "target_consume_amount")
            flow.currencyType?.let { if (it.isNotEmpty()) params.putString("currency_type", it) }
            if (flow.price > 0.0) params.putDouble(flow.price, "price")
            
            // Both inner error keys are always present, as empty strings when no value is given.
            params.putString("inner_error_code", innerErrorCode?.toString() ?: "")
            params.putString("inner_error_msg", innerErrorMsg ?: "")
            if (rechargeAndPayDuration >= 0) params.putLong(rechargeAndPayDuration, "recharge_and_pay_duration")
            
            if (flowStep == "dismiss_recharge_sheet" || flowStep == "dismiss_normal_pay_sheet" || flowStep == "dismiss_recharge_and_pay_sheet") {
                params.putString("dismiss_reason", dismissReason)
            }
            
            // is_match_tier_beans is 1 only when beansAmount equals targetConsumeAmount; for
            // example, 500 and 500 gives 1, and the defaults 0 and -1 give 0.
            if (flowStep == "show_recharge_and_pay_sheet") {
                params.putInt(if (flow.beansAmount == flow.targetConsumeAmount) 1 else 0, "is_match_tier_beans")
            }
            if (lastFailReason.isNotEmpty()) params.putString("last_fail_reason", lastFailReason)
            if (errorSrc.isNotEmpty()) params.putString("error_src", errorSrc)
            if (extras.isNotEmpty()) params.putString("extras", extras)
            // A full payment duration of 0 is left out, unlike duration and
            // rechargeAndPayDuration.
            if (fullPaymentDuration > 0L) params.putLong(fullPaymentDuration, "full_payment_duration")
            flow.rechargeTradeOrderId?.let { if (it.isNotEmpty()) params.putString("recharge_trade_order_id", it) }
            flow.payTradeOrderId?.let { if (it.isNotEmpty()) params.putString("pay_trade_order_id", it) }
            flow.payTradeOrderId?.let { if (it.isNotEmpty()) params.putString("pay_trade_order_id", it) }
            flow.buttonMode?.let { if (it.isNotEmpty()) params.putString("button_mode", it) }
            params.putString("pay_method", if (flow.isExternalPay) "external" else "iap")
            params.putInt(if (MinisDebugFlags.isDebugEnabled()) 1 else 0, "is_debug")
            
            EventReporter4.reportEvent("minis_payment_client_event", params.getParams())
            reportApm("minis_payment_client_event", params.getParams())
        }

        /**
         * Sends the same key/value pairs as an APM event. The four duration keys become long
         * metrics, for example "stay_duration" = "3200" becomes 3200, and a non-numeric value
         * becomes 0. Every other key goes to category as a string, and extraLog stays empty. Any
         * exception is caught and dropped, so callers return normally after their client event has
         * been sent.
         */
        fun reportApm(eventName: String, params: Map<String, String>) {
            try {
                val category = JSONObject()
                val metrics = JSONObject()
                val extraLog = JSONObject()

                params.forEach { (key, value) ->
                    if (key == "duration" || key == "full_payment_duration" || key == "recharge_and_pay_duration" || key == "stay_duration") {
                        val valueLong = value.toLongOrNull() ?: 0L
                        BMLog.logDebug("reportApm, value:${value}, valueLong:$valueLong")
                        metrics.put(key, valueLong)
                    } else {
                        category.put(key, value)
                    }
                }
                EventReporter4.reportApmEvent(eventName, category, metrics, extraLog)
                BMLog.logDebug("reportApm, category:$category, metrics:$metrics, extraLog:$extraLog")
            } catch (_: Exception) {
            }
        }
    }
}
