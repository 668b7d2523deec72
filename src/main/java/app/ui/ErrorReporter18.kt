/*
 * Builds string-keyed parameter maps for monitoring events about the mixed mall feed and sends
 * each one through EventReporter32.report. Each method picks values from a request bean, a tab, a
 * result object or plain arguments. Missing optional values mostly fall back to empty strings. A
 * few entries pass nullable values through as they are. No method keeps state, so calls may come
 * in any order.
 */
package app.ui

public object ErrorReporter18 {
    /**
     * Reports a failed data check for a section request; when the request is null, api_path,
     * log_id, reason, tab_id and tag all become empty strings, while code and message always come
     * from the check result.
     */
    @JvmStatic
    public fun reportBffDataError(checkResult: MergeKind, sectionBean: MixMallRequest?) {
        val event = "rd_tiktokec_mix_mall_bff_data_error"
        val params = mapOf(
            "api_path" to (sectionBean?.eventParams?.get("api_path") ?: ""),
            "code" to checkResult.code,
            "message" to checkResult.message,
            "log_id" to (sectionBean?.eventParams?.get("log_id") ?: ""),
            "reason" to (sectionBean?.reason ?: ""),
            "tab_id" to (sectionBean?.tabId ?: ""),
            "tag" to (sectionBean?.trigger ?: ""),
        )
        // Every method here ends with this same call shape: the event name, null as the second
        // argument, the map, and false as the last argument.
        EventReporter32.report(event, null, params, false)
    }

    /**
     * is_from_cache is 1 only when the trigger is exactly "prefetch_cache", so a trigger of
     * "fetch" or null gives 0; version_of_feed_data is always sent as 0.
     */
    @JvmStatic
    public fun reportFeedData(sectionBean: MixMallRequest, feedCount: Int) {
        val event = "rd_tiktokec_mix_mall_feed_data"
        val params = mapOf(
            "api_path" to (sectionBean.eventParams?.get("api_path") ?: ""),
            "tab_id" to (sectionBean.tabId ?: ""),
            "log_id" to (sectionBean.eventParams?.get("log_id") ?: ""),
            "feed_count" to feedCount,
            "reason" to (sectionBean.reason ?: ""),
            "tag" to (sectionBean.trigger ?: ""),
            "is_from_cache" to if (sectionBean.trigger == "prefetch_cache") 1 else 0,
            "version_of_feed_data" to 0,
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * Only target_tab and the code and message of the result vary; current_tab_ids is sent as a
     * constant.
     */
    @JvmStatic
    public fun reportMultiTabFindError(result: TabFindResult, targetTab: String?) {
        val event = "rd_ec_mix_mall_multi_tab_find_error"
        val params = mapOf(
            "target_tab" to (targetTab ?: ""),
            "current_tab_ids" to "",
            "code" to result.code,
            "message" to result.message,
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * Unlike the section error, this event carries no api_path and always reports feed_count as 0;
     * the optional request fields still fall back to empty strings.
     */
    @JvmStatic
    public fun reportCardDataError(checkResult: CardError, type: String?, sectionBean: MixMallRequest?) {
        val event = "rd_tiktokec_mix_mall_card_data_error"
        val params = mapOf(
            "type" to (type ?: ""),
            "code" to checkResult.code,
            "message" to checkResult.message,
            "log_id" to (sectionBean?.eventParams?.get("log_id") ?: ""),
            "reason" to (sectionBean?.reason ?: ""),
            "tab_id" to (sectionBean?.tabId ?: ""),
            "feed_count" to 0,
            "tag" to (sectionBean?.trigger ?: ""),
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * Compares the old tab with the new one by title, card count and tab key, so for example 12
     * old cards against 0 new cards shows up as old_card_count 12 and new_card_count 0; tab_name
     * and tab_index describe the old tab, and log_id comes from the new page data.
     */
    @JvmStatic
    public fun reportSessionError(newSection: MixPageData, oldSection: MixMallTab, newSectionBean: MixMallTab) {
        val event = "rd_tiktokec_mix_mall_bff_data_session_err"
        val params = mapOf(
            "log_id" to (newSection.extraParams?.get("log_id") ?: ""),
            "old_session" to oldSection.title,
            "new_session" to newSectionBean.title,
            "old_card_count" to oldSection.cards.size,
            "new_card_count" to newSectionBean.cards.size,
            "old_tab_id" to oldSection.tabKey,
            "new_tab_id" to newSectionBean.tabKey,
            "tab_name" to oldSection.subtitle,
            "tab_index" to oldSection.tabIndex,
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * Each enum-like argument contributes its value, or its code and message; the name entry is
     * the nullable argument as given, and method_params falls back to an empty string.
     */
    @JvmStatic
    public fun reportBridgeCenterError(methodName: BridgeType, bridgeType: CallType, bridgeMethodName: BridgeError, params: String?, err: String?) {
        val event = "rd_ec_mix_mall_bridge_center_error"
        val params = mapOf(
            "type" to methodName.value,
            "operation" to bridgeType.value,
            "name" to params,
            "method_params" to (err ?: ""),
            "code" to bridgeMethodName.code,
            "message" to bridgeMethodName.message,
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * data_key may be sent as null; schema is taken from extra only when that entry is a String,
     * so a missing key or a non-string value gives an empty string.
     */
    @JvmStatic
    public fun reportGlobalContextError(operation: DataEventType, error: ErrorCode3, dataKey: String?, source: DataSource6, extra: Map<String, Any?>) {
        val event = "rd_ec_mix_mall_global_context_error"
        val params = mapOf(
            "operation" to operation.value,
            "data_key" to dataKey,
            "code" to error.code,
            "message" to error.message,
            "source" to source.source,
            "schema" to (extra["schema"] as? String ?: ""),
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * A null code is sent as 0, but log_id and http_code are passed through even when null.
     */
    @JvmStatic
    public fun reportAwemeDetailRequestResult(logId: String?, duration: Long, success: Int, httpCode: String?, requestScene: String?, code: Int?) {
        val event = "rd_ec_aweme_detail_request_result"
        val params = mapOf(
            "success" to success,
            "duration" to duration,
            "log_id" to logId,
            "http_code" to httpCode,
            "request_scene" to (requestScene ?: ""),
            "code" to (code ?: 0),
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * duration is measured at report time as the current time minus the begin value, so begin 1000
     * and a clock of 1250 give 250; the item fields are empty strings when the item is null.
     */
    @JvmStatic
    public fun reportJsbMonitor(method: String?, protocolVersion: String?, api: String?, origin: Int, longResult: Long, result: MixMallItem?) {
        val event = "rd_tiktokec_mix_mall_jsb_monitor"
        val params = mapOf(
            "jsb_name" to "ecMixMallGetItemTraceParams",
            "jsb_params" to method,
            "jsb_callback" to protocolVersion,
            "msg" to api,
            "success" to origin,
            "begin" to longResult,
            "duration" to System.currentTimeMillis() - longResult,
            "template_url" to (result?.itemInfo?.lynx?.schema ?: ""),
            "item_type" to (result?.getItemName() ?: ""),
            "item_id" to (result?.getItemId() ?: ""),
        )
        EventReporter32.report(event, null, params, false)
    }

    /**
     * eventParams is unwrapped with !!, so a request without eventParams throws
     * NullPointerException before anything is reported; is_success is 1 only when result is 0, and
     * dynamic_params_timeout is 1 only when forceRefresh is true.
     */
    @JvmStatic
    public fun reportRequestResult(sectionBean: MixMallRequest, result: Int, HttpCode: String?, code: Long, duration: Boolean, msg: String?, log: String?, data: String?, listener: String?) {
        val event = "rd_tiktokec_mix_mall_request_result"
        val params = mapOf(
            "api_path" to (sectionBean.eventParams!!.get("api_path") ?: ""),
            "code" to result,
            "message" to (HttpCode ?: ""),
            "is_success" to if (result == 0) 1 else 0,
            "log_id" to (sectionBean.eventParams!!.get("log_id") ?: ""),
            "duration" to code,
            "reason" to sectionBean.reason,
            "tab_id" to (sectionBean.tabId ?: ""),
            "dynamic_params_timeout" to if (sectionBean.forceRefresh == true) 1 else 0,
            "preload" to if (duration) 1 else 0,
            "service" to msg,
            "network_info" to log,
            "tts_server_timing" to listener,
            "reuse_source" to data,
        )
        EventReporter32.report(event, null, params, false)
    }
}
