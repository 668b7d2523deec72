/*
 * Closes out one page when its alive flag changes. It stores the new flag. When the page dies with
 * reporting on, it merges the page's properties with those of its parents, picks a bid and pid,
 * and emits one event per MDM node that admits that bid. It then drops every cache entry no longer
 * in use. Exceptions inside the body are swallowed, so the trace section is still ended.
 */
package app.ui

import org.json.JSONObject

class AliveStateUpdater(val parent: SparkTracingEngine, val pageId: String, val isAlive: Boolean) : Runnable {

    override fun run() {
        TraceSection.begin("SparkTracingEngineV1@2bd3.setPropertiesAliveState$1L")
        runCatching {
            val item = this.parent.getEntry(this.pageId)
            if (item != null) {
                item.isAlive = this.isAlive
                if (!this.isAlive && item.reportEnabled) {
                    val combined = mutableMapOf<String, Any>()
                    this.parent.collectPropertiesInto(this.pageId, combined, mutableSetOf(), 1)
                    // With no usable source key, bid falls back to the placeholder itself, so the
                    // allow lists must name the placeholder for such pages to report.
                    val bid = SparkTracingEngine.findFirstValue("__hybrid_default", "__hybrid_default", combined, SparkTracingEngine.PAGE_BID_KEYS)
                    // Empty strings count as absent here, so with no non-empty source the pid is
                    // the empty string.
                    val pid = SparkTracingEngine.findFirstValue("", "", combined, SparkTracingEngine.PAGE_PID_KEYS)

                    // Values read from combined may be null, and putOpt skips null values, so
                    // missing properties are simply left out of the event.
                    val commonProps = mutableMapOf(
                        "common_bid" to bid,
                        "common_pid" to pid,
                        "common_engine_type" to combined["spark_engine_type"],
                        "common_engine_version" to combined["spark_engine_version"],
                        "common_container_name" to combined["spark_container_name"],
                        "common_scene" to combined["spark_load_scene"],
                        "common_native_page" to combined["spark_native_page"],
                        "common_schema" to combined["spark_schema"],
                        "common_enter_from" to combined["spark_schema_param_enter_from"],
                        "common_url" to combined["page_url"],
                        "common_navigation_id" to combined["page_session_id"],
                        "common_is_displayed" to combined["view_is_displayed"],
                        "common_app_reinstall" to combined["spark_context_is_app_reinstall"],
                        "common_container_reuse" to combined["view_is_reused"],
                        "common_engine_cold_start" to combined["view_is_reused"],
                        "common_container_cold_start" to combined["view_is_reused"],
                        "common_manifest_ver" to 1
                    )
                    // Check BID allow list; a bid outside it ends the run without cleanup
                    val allowList = this.parent.bidAllowList
                    // A list that was never parsed (null) blocks every report as well.
                    if (allowList == null || !allowList.allAllowed && !allowList.values.contains(bid)) {
                        return@runCatching
                    }
                    for (node in this.parent.mdmNodes) {
                        val nodeAllowList = node.allowList
                        if (nodeAllowList.allAllowed || nodeAllowList.values.contains(bid)) {
                            // Common fields are written after the node's own output, so they
                            // replace any node field with the same name.
                            val result = node.toJson(this.parent.mdmNodes, JSONObject(combined), false)
                            for ((key, value) in commonProps) {
                                result.putOpt(key, value)
                            }
                            this.parent.client?.onEvent(
                                TracingChannel.APP_LOG.nativeValue.toInt(),
                                "bd_hybrid_monitor_tracing_${node.name}",
                                toJsonString(result)
                            )
                        }
                    }
                }
            }
            // 移除不再使用的页面缓存
            val keysToRemove = this.parent.getInactiveKeys()
            // Cleanup also runs when the page came alive or has no cache entry.
            for (key in keysToRemove) {
                this.parent.cache.remove(key)
            }
        }
        TraceSection.end("SparkTracingEngineV1@2bd3.setPropertiesAliveState$1L")
    }
}
