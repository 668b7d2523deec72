/*
 * Collects the timings and counters of one template data-binding pass and turns them into a flat
 * parameter map for the "myna_bind_data" event. Callers add to the public counters while binding
 * runs, for example ExpressionEngine.evaluate adding to the expression fields. buildParams is then
 * called once to merge the caller's base params with the success and error fields, the output of
 * buildMetrics and two flag fields. Metrics are produced only for a successful bind with valid
 * start and end timestamps.
 */
package app.ui

open class BindStats : MynaEvent() {
    /**
     * Fixed event name; subclasses may override it because both the class and the property are
     * open.
     */
    override val eventName: String get() = "myna_bind_data"
    
    var bindStartTime: Long? = null
    var bindEndTime: Long? = null
    var bindDuration: Long = -1L
    var isFirstBind: Boolean = false
    var hitPreload: Boolean = false
    /**
     * Nanosecond totals that buildMetrics divides by 1,000,000 into float milliseconds, so
     * 2,500,000 becomes 2.5.
     */
    var parseExprNanos: Long = 0L
    var evaluateExprNanos: Long = 0L
    var exprCount: Int = 0
    var parseExprCacheCount: Int = 0
    var bindPropsDuration: Long = 0L
    var diffDuration: Long = 0L
    var initElementsDuration: Long = 0L
    var createViewCount: Int = 0
    var createViewCacheCount: Int = 0
    var createFlattenCount: Int = 0
    var createFlattenCacheCount: Int = 0
    var textBindDuration: Long = 0L
    var updateViewTreeTime: Long = 0L
    /**
     * The -1 default marks "not measured"; buildMetrics emits measure and layout durations only
     * when both are zero or more.
     */
    var measureDuration: Long = -1L
    var layoutDuration: Long = -1L
    var processImageUrlNanos: Long = 0L
    var ecomImageNanos: Long = 0L
    var frescoImageNanos: Long = 0L
    var imageCount: Int = 0
    var inlineImageCount: Int = 0
    var success: Boolean = true
    var errorCode: Int? = null
    var errorMsg: String? = null
    
    /**
     * Later puts win over baseParams, so any base key with the same name as a stat key is
     * overwritten.
     */
    override fun buildParams(baseParams: Map<String, Any?>?): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        baseParams?.let { params.putAll(it) }
        params["success"] = if (success) 1 else 0
        errorCode?.let { params["error_code"] = it }
        errorMsg?.let { params["error_msg"] = it }
        // When buildMetrics returns an empty map, because the bind failed or its timestamps were
        // invalid, the params still carry the success, error and flag fields but no timings.
        params.putAll(buildMetrics())
        // Booleans are sent as 1 or 0, the same encoding used for success.
        params["is_first_bind"] = if (isFirstBind) 1 else 0
        params["hit_preload"] = if (hitPreload) 1 else 0
        params["success"] = if (success) 1 else 0
        return params
    }
    
    open fun buildMetrics(): Map<String, Any?> {
        return if (success) {
            val metrics = mutableMapOf<String, Any?>()
            // A missing or non-positive timestamp drops every metric, not only the two time
            // fields, and logs the bad values.
            if (bindStartTime == null || bindEndTime == null || bindStartTime!! <= 0 || bindEndTime!! <= 0) {
                MynaAssert.logError(null, { "bind data time invalid, start=$bindStartTime end=$bindEndTime" }, emptyMap())
                return emptyMap()
            }
            metrics["t_bind_data_start"] = bindStartTime!!
            metrics["t_bind_data_end"] = bindEndTime!!
            
            val totalParseExprMs = parseExprNanos / 1000000.0f
            val totalEvaluateMs = evaluateExprNanos / 1000000.0f
            metrics["expr_count"] = exprCount
            metrics["parse_expr_cache_count"] = parseExprCacheCount
            // The ratio is rounded to two decimals: 7 cache hits out of 9 gives 0.777…, then 77.78
            // after multiplying by 100, which rounds to 78 and becomes 0.78. With exprCount 0 it
            // is the Int 0, which avoids a division by zero.
            metrics["parse_expr_hit_cache_ratio"] = if (exprCount == 0) 0 else Math.round(parseExprCacheCount.toFloat() / exprCount * 100) / 100.0f
            metrics["parse_expr_duration"] = totalParseExprMs
            metrics["evaluate_expr_duration"] = totalEvaluateMs
            metrics["expr_duration"] = totalParseExprMs + totalEvaluateMs
            // These durations are copied exactly as stored, with no unit conversion, unlike the
            // nanosecond fields above.
            metrics["bind_props_duration"] = bindPropsDuration
            metrics["diff_duration"] = diffDuration
            metrics["text_bind_duration"] = textBindDuration
            metrics["init_elements_duration"] = initElementsDuration
            metrics["create_view_count"] = createViewCount
            metrics["create_view_cache_count"] = createViewCacheCount
            metrics["create_view_hit_cache_ratio"] = if (createViewCount == 0) 0 else Math.round(createViewCacheCount.toFloat() / createViewCount * 100) / 100.0f
            metrics["create_flatten_count"] = createFlattenCount
            metrics["create_flatten_cache_count"] = createFlattenCacheCount
            metrics["update_view_tree_time"] = updateViewTreeTime
            
            // Image fields are left out entirely when no image was counted, so their absence means
            // zero images rather than zero time.
            if (imageCount > 0) {
                val processImageUrlMs = processImageUrlNanos / 1000000.0f
                val ecomImageMs = ecomImageNanos / 1000000.0f
                val frescoImageMs = frescoImageNanos / 1000000.0f
                val totalImageMs = processImageUrlMs + ecomImageMs + frescoImageMs
                metrics["image_count"] = imageCount
                metrics["inline_image_count"] = inlineImageCount
                metrics["process_image_url_duration"] = processImageUrlMs
                metrics["ecom_image_plugin_duration"] = ecomImageMs
                metrics["fresco_image_request_duration"] = frescoImageMs
                metrics["image_request_total_duration"] = totalImageMs
            }
            
            if (measureDuration >= 0 && layoutDuration >= 0) {
                metrics["measure_duration"] = measureDuration
                metrics["layout_duration"] = layoutDuration
            }
            
            metrics
        } else {
            emptyMap()
        }
    }
}
