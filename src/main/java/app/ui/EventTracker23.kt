/*
 * Sends tracking events for an event group, building each event's parameters one event at a time.
 * trackEvent resolves the named group from the node and delegates to trackGroup. trackEventGroup
 * runs trackGroup without a node, which turns off templates, node-derived once keys and the cache
 * check. For each event, trackGroup applies target, cache and once filters, then merges template,
 * event, dynamic, basic and btm params and passes the result to eventSink. onceKeys keeps its
 * contents across calls.
 */
package app.ui

import com.bytedance.goda.v2.dependency.BizConfig
import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2EventGroup
import com.google.gson.JsonObject

class EventTracker23(val eventSink: DataListener3) : TrackManager {

    var paramSource: ParamSource? = null
    var bizConfig: BizConfig = BizConfig.DEFAULT
    val onceKeys = HashSet<String>()
    var errorCallback: ErrorCallback4? = null

    override fun bindBizConfig(bizConfig: BizConfig) {
        this.bizConfig = bizConfig
    }

    override fun bindPdpParamSource(source: PdpParamSource) {
        paramSource = source
    }

    /**
     * Reads paramSource once per mapped key on every call; nothing is shared between events. Blank
     * mapping values fall back to the alias key. Precedence is page, item data, trace, then
     * static, and later writes overwrite earlier ones.
     */
    fun buildParams(
        eventParam: EventParam,
        jsonData: JsonObject?,
        node: ComponentEvent3?
    ): Map<String, Any?> {
        val params = mutableMapOf<String, Any>()

        eventParam.pageParams?.forEach { entry ->
            val pageKey = entry.value.ifBlank { entry.key }
            paramSource?.getPageParam(pageKey)?.let { value ->
                params[entry.key] = value
            }
        }

        eventParam.itemDataParams?.forEach { entry ->
            val dataField = entry.value.ifBlank { entry.key }
            val json = jsonData?.LJJIIJ(dataField)
            if (json != null) {
                params[entry.key] = json
            }
        }

        eventParam.traceParams?.forEach { entry ->
            val traceKey = entry.value.ifBlank { entry.key }
            paramSource?.getNodeParam(node, traceKey)?.let { value ->
                params[entry.key] = value
            }
        }

        eventParam.staticParam?.let { params.putAll(it) }
        return params
    }

    override fun trackEvent(
        group: String,
        node: ComponentEvent3,
        target: List<String>?,
        dynamicParams: Map<String, Any?>?,
        ignoreCache: Boolean?
    ): Boolean {
        val data = node.getTrackData()?.groups?.get(group)
        return if (data != null) {
            trackGroup(node, data, group, target, dynamicParams, ignoreCache)
        } else {
            // Error code 100 means the named group is missing on the node; the log info carries no
            // node details.
            errorCallback?.onError(
                ErrorInfo11(
                    code = 100,
                    message = " event group is null",
                    errorType = "track",
                    logInfo = LogInfo3(logId = null)
                )
            )
            false
        }
    }

    override fun trackEventGroup(
        group: GodaV2EventGroup,
        dynamicParams: Map<String, Any?>?,
        ignoreCache: Boolean?
    ): Boolean {
        // With no node or group name, a once-only event without a preset onceKey falls back to the
        // shared default key.
        return trackGroup(null, group, null, null, dynamicParams, ignoreCache)
    }

    /**
     * Returns true if at least one event got past all filters.
     */
    fun trackGroup(
        node: ComponentEvent3?,
        group: GodaV2EventGroup,
        groupName: String?,
        target: List<String>?,
        dynamicParams: Map<String, Any?>?,
        ignoreCache: Boolean?
    ): Boolean {
        val events = group.eventList
        if (events.isNullOrEmpty()) {
            errorCallback?.onError(
                ErrorInfo11(
                    code = 101,
                    message = " event group is empty",
                    errorType = "track",
                    logInfo = LogInfo3(logId = null)
                )
            )
            return false
        }

        var anyTracked = false
        events.forEach { event ->
            if (target != null && !target.contains(event.eventName)) {
                return@forEach
            }

            val config = event.config
            // Unless the caller forces ignoreCache, an event is skipped while the node has cached
            // or fake data. This applies when it has no config or when its config ignoreCache is
            // anything but 0.
            if (ignoreCache != true) {
                if (config == null || config.ignoreCache != 0) {
                    if (node != null) {
                        val context = node.dataContext
                        if (context != null && context.hasCacheOrFake()) {
                            return@forEach
                        }
                    }
                }
            }

            // Forcing ignoreCache also bypasses once-only deduplication, so the event is sent
            // again.
            if (config != null &&
                config.once == 1 &&
                ignoreCache != true
            ) {
                val presetKey = config.onceKey
                // Every event that falls through to the fallback shares one key, so only the first
                // of them across all calls is tracked.
                val onceKey = if (!presetKey.isNullOrEmpty()) {
                    presetKey
                } else if (node != null && groupName != null) {
                    "${node.eventName}.$groupName.${event.eventName}"
                } else {
                    errorCallback?.onError(
                        ErrorInfo11(
                            code = 202,
                            message = "no once key",
                            errorType = "track",
                            logInfo = LogInfo3(logId = null)
                        )
                    )
                    "default_once_key"
                }

                // Check and add run without a lock.
                if (onceKeys.contains(onceKey)) {
                    return@forEach
                }
                onceKeys.add(onceKey)
            }

            val trackParams = mutableMapOf<String, Any?>()
            config?.trackTemplate?.let { template ->
                val fromTemplate: Map<String, Any?> = if (node == null) {
                    emptyMap<String, Any?>()
                } else {
                    val templateParams = mutableMapOf<String, Any?>()
                    for (templateKey in template) {
                        // The node's own template wins; otherwise the first extra map holding the
                        // key is used. Missing templates are silently skipped.
                        var param = node.trackTemplate?.get(templateKey)
                        if (param == null) {
                            val extraMaps = node.extraParamMaps
                            if (extraMaps != null) {
                                for (extra in extraMaps) {
                                    param = extra[templateKey]
                                    if (param != null) break
                                }
                            }
                        }
                        if (param != null) {
                            templateParams.putAll(buildParams(param, node.eventData, node))
                        }
                    }
                    templateParams
                }
                trackParams.putAll(fromTemplate)
            }

            event.eventParams?.let { eventParam ->
                trackParams.putAll(buildParams(eventParam, node?.eventData, node))
            }

            // Caller-supplied dynamic params override template and event params.
            dynamicParams?.let { trackParams.putAll(it) }

            val eventName = event.eventName
            if (eventName != null) {
                val finalParams = mutableMapOf<String, Any?>()
                bizConfig.basicTrackParams?.let { jsonObject ->
                    for (entry in jsonObject.entrySet()) {
                        val value = entry.value
                        if (value != null) {
                            finalParams[entry.key] = value
                        }
                    }
                }
                // Basic params go in first so every event-built value overrides them.
                finalParams.putAll(trackParams)

                val btmMode = bizConfig.btmTrackMode
                // The lookup runs even when no "btm" string is present. The returned group params
                // overwrite any existing keys.
                if (btmMode != 0 && paramSource != null) {
                    val btmValue = finalParams["btm"] as? String
                    paramSource?.getGroupParams(btmValue)?.let { btmParams ->
                        finalParams.putAll(btmParams)
                    }
                }
                eventSink.onEvent(eventName, finalParams)
            }
            // Set once an event passes the filters, whether or not it was sent.
            anyTracked = true
        }

        return anyTracked
    }
}
