/*
 * Turns one named event group on a component node into tracking callbacks, fetching shared
 * parameter values once for the whole batch. trackEvent first filters the group's events, then
 * gathers every page and trace key they need, then reads each key a single time from paramSource.
 * It then builds each event's map and hands it to onTrack as a JSONObject. paramSource and
 * bizConfig take effect only after the bind methods have run. onceKeys persists across calls and
 * is guarded by lock, so a once-only event fires at most once per tracker instance.
 */
package app.ui

import com.bytedance.goda.v2.dependency.BizConfig
import com.bytedance.goda.v2.model.dto.GodaV2EventGroup
import org.json.JSONObject

/**
 * onTrack receives each finished event; the default does nothing, so events are built and then
 * dropped unless a callback is supplied.
 */
class BatchEventTracker(val onTrack: (eventName: String, params: JSONObject) -> Unit = { _, _ -> }) : TrackManager {

    var paramSource: ParamSource? = null
    var bizConfig: BizConfig? = null
    var errorCallback: ErrorCallback4? = null
    // Monitor for onceKeys, so concurrent trackEvent calls cannot both see the same key as new.
    val lock = Any()
    val onceKeys = HashSet<String>()

    override fun bindPdpParamSource(source: PdpParamSource) {
        paramSource = source
    }

    override fun bindBizConfig(bizConfig: BizConfig) {
        this.bizConfig = bizConfig
    }

    // Adds the key that fillParams will later look up: the mapped value, or the alias itself when
    // the value is empty. Keys from all events go into one set, so a key shared by several events
    // is fetched once.
    fun collectKeys(mapping: Map<String, String>?, keys: MutableSet<String>) {
        if (mapping == null) return
        for ((aliasKey, paramKey) in mapping) {
            keys.add(paramKey.ifEmpty { aliasKey })
        }
    }

    // Copies resolved values into result under the alias key. For example, "pid" to "product_id"
    // reads source["product_id"] and stores it as "pid", while "pid" to "" reads source["pid"].
    // Keys missing from source are skipped without error.
    fun fillParams(
        result: MutableMap<String, Any>,
        source: Map<String, Any>,
        mapping: Map<String, String>?
    ) {
        if (mapping == null) return
        for ((aliasKey, paramKey) in mapping) {
            val key = paramKey.ifEmpty { aliasKey }
            source[key]?.let { result[aliasKey] = it }
        }
    }

    // Tracking a bare group without a node is not supported here; it always returns false and
    // emits nothing.
    override fun trackEventGroup(
        group: GodaV2EventGroup,
        dynamicParams: Map<String, Any?>?,
        ignoreCache: Boolean?
    ): Boolean = false

    // Returns false when the group cannot be resolved or every event is filtered out. Otherwise it
    // returns true, even if some parameter lookups failed and were only reported.
    override fun trackEvent(
        group: String,
        node: ComponentEvent3,
        target: List<String>?,
        dynamicParams: Map<String, Any?>?,
        ignoreCache: Boolean?
    ): Boolean {
        val eventGroups = node.getTrackData()?.groups

        if (eventGroups.isNullOrEmpty()) {
            reportError(ErrorCode11.NO_TRACK_DATA, node, group, null, null, "no_track_data")
            return false
        }

        val eventGroup = eventGroups[group]
        if (eventGroup == null) {
            reportError(ErrorCode11.NO_EVENT_GROUP, node, group, null, null, "no_event_group")
            return false
        }

        val events = eventGroup.eventList ?: emptyList()
        if (events.isEmpty()) {
            reportError(ErrorCode11.EMPTY_EVENT_LIST, node, group, null, null, "empty_event_list")
            return false
        }

        // Computed once for the node; only events whose config sets ignoreCache to 1 are dropped
        // while the node shows cached or fake data.
        val isCache = node.dataContext.hasCacheOrFake()

        // ---- Pass 1: filter + build EventContext ----
        val contexts = mutableListOf<EventContext4>()
        for (event in events) {
            val eventName = event.eventName ?: continue

            val config = event.config
            if (isCache && config != null && config.ignoreCache == 1) continue

            if (config != null && config.once == 1) {
                val presetKey = config.onceKey
                // Without a preset key, the key is built from node event name, group and event
                // name, e.g. "pdp", "main", "click" gives "pdp.main.click".
                val onceKey = if (!presetKey.isNullOrEmpty()) presetKey
                else "${node.eventName}.$group.$eventName"
                // Check and insert happen in one locked step. The key is recorded before any
                // parameters are built, so the event counts as fired even if later lookups yield
                // nothing.
                val skip = synchronized(lock) {
                    if (onceKey in onceKeys) true else { onceKeys.add(onceKey); false }
                }
                if (skip) continue
            }

            val ctx = EventContext4(event = event, node = node, groupName = group)
            val templateNames = config?.trackTemplate ?: emptyList()
            for (templateName in templateNames) {
                // Templates on the node take priority; otherwise the first extra map that contains
                // the name is used.
                val param = node.trackTemplate?.get(templateName)
                    ?: node.extraParamMaps?.firstNotNullOfOrNull { it[templateName] }
                if (param == null) {
                    reportError(
                        ErrorCode11.NO_TEMPLATE_PARAMS, node, group, eventName, templateName,
                        "no_template $templateNames"
                    )
                    // A missing template is reported and skipped, and the event is still tracked
                    // with its remaining templates.
                    continue
                }

                ctx.params.add(EventParamHolder(param))
            }
            contexts.add(ctx)
        }
        // Nothing left to emit, for example when every event was once-only and already fired; no
        // error is reported for this case.
        if (contexts.isEmpty()) return false


        // Holds the batch-wide page and trace values that pass 3 reads through fillParams.
        val batchCtx = TrackParams7()
        val neededPageKeys = mutableSetOf<String>()
        val neededTraceKeys = mutableSetOf<String>()
        for (ctx in contexts) {
            for (holder in ctx.params) {
                collectKeys(holder.param.pageParams, neededPageKeys)
                collectKeys(holder.param.traceParams, neededTraceKeys)
            }
            val eventParam = ctx.event.eventParams
            collectKeys(eventParam?.pageParams, neededPageKeys)
            collectKeys(eventParam?.traceParams, neededTraceKeys)
        }

        // paramSource is only required when some event actually maps page or trace keys.
        if (neededPageKeys.isNotEmpty() || neededTraceKeys.isNotEmpty()) {
            val dataProvider = paramSource
            if (dataProvider == null) {
                reportError(ErrorCode11.NO_DATA_PROVIDER, node, group, null, null, "no_data_provider")
            } else {
                if (neededPageKeys.isNotEmpty()) {
                    for (key in neededPageKeys) {
                        val value = dataProvider.getPageParam(key)
                        if (value != null) {
                            batchCtx.params[key] = value
                        }
                    }
                    // Reported only when none of the page keys resolved; partial misses pass
                    // silently.
                    if (batchCtx.params.isEmpty()) {
                        reportError(
                            ErrorCode11.INVALID_BUILD_PAGE_PARAMS,
                            node, group, null, null, "no_PageValue"
                        )
                    }
                }
                if (neededTraceKeys.isNotEmpty()) {
                    for (key in neededTraceKeys) {
                        val value = dataProvider.getNodeParam(node, key)
                        if (value != null) {
                            batchCtx.traceParams[key] = value
                        }
                    }
                    if (batchCtx.traceParams.isEmpty()) {
                        reportError(
                            ErrorCode11.INVALID_BUILD_TRACE_PARAMS,
                            node, group, null, null, "no_TraceValue"
                        )
                    }
                }
            }
        }

        // ---- Pass 3: build final track params ----
        for (ctx in contexts) {
            // Precedence, lowest to highest: bizConfig basic params, then each template in order,
            // then the event's own params, then btm params. Later puts overwrite earlier keys.
            val trackParams = mutableMapOf<String, Any>()

            bizConfig?.basicTrackParams?.let { basicParams ->
                for ((key, value) in basicParams.entrySet()) {
                    if (value != null) {
                        trackParams[key] = value
                    }
                }
            }

            for (holder in ctx.params) {
                val param = holder.param
                val curNode = ctx.node
                // Item data is read per node through eventData.LJJIIJ, not batched. Static params
                // are put last, so they override mapped values with the same key inside this
                // template.
                val eventContextParams = buildMap {
                    fillParams(this, batchCtx.params, param.pageParams)
                    fillParams(this, batchCtx.traceParams, param.traceParams)
                    param.itemDataParams?.forEach { (k, v) ->
                        val key = v.ifEmpty { k }
                        val value = curNode?.eventData?.LJJIIJ(key)
                        if (value != null) this[k] = value
                    }
                    param.staticParam?.let { sp -> putAll(sp) }
                }
                trackParams.putAll(eventContextParams)
            }

            val sp = ctx.event.eventParams
            // Item data mappings of the event's own params are not applied here; only page, trace
            // and static values are.
            val eventParams = if (sp == null) emptyMap() else buildMap {
                fillParams(this, batchCtx.params, sp.pageParams)
                fillParams(this, batchCtx.traceParams, sp.traceParams)
                sp.staticParam?.let { putAll(it) }
            }
            trackParams.putAll(eventParams)

            ctx.extras = trackParams


            // Mode 0 turns btm enrichment off. Mode 1 needs a non-empty "btm" string already in
            // the map. Any other nonzero mode always asks paramSource.
            val btm: Map<String, Any> = when (bizConfig?.btmTrackMode ?: 0) {
                0 -> emptyMap()
                else -> {
                    val btmValue = ctx.extras["btm"] as? String ?: ""

                    val btmMode = bizConfig?.btmTrackMode ?: 0
                    if (btmMode == 1 && btmValue.isEmpty()) {
                        emptyMap()
                    } else {

                        val dp = paramSource
                        if (dp == null) {
                            reportError(
                                ErrorCode11.NO_DATA_PROVIDER,
                                ctx.node,
                                ctx.groupName,
                                null,
                                null,
                                "no_btm_data_provider"
                            )
                            emptyMap()
                        } else {
                            val btmParams = dp.getGroupParams(btmValue)
                            if (btmParams.isNullOrEmpty()) {
                                reportError(
                                    ErrorCode11.INVALID_BUILD_BTM_PARAMS,
                                    ctx.node,
                                    ctx.groupName,
                                    null,
                                    null,
                                    "no_BtmValue"
                                )
                                emptyMap()
                            } else btmParams
                        }
                    }
                }
            }
            // Merged after everything else, so group params override same-named keys from earlier
            // steps.
            ctx.extras.putAll(btm)
        }

        for (ctx in contexts) {
            val eventName = ctx.event.eventName ?: continue
            // Events go out only after all maps are built, in the order of the filtered list.
            onTrack(eventName, JSONObject().apply {
                ctx.extras.forEach { (k, v) -> put(k, JSONObject.wrap(v)) }
            })
        }
        return true
    }

    // Wraps the failure with the node's log id, cache flags and the given group, event and
    // template names. It does nothing when no errorCallback is bound.
    fun reportError(
        code: ErrorCode11,
        node: ComponentEvent3?,
        group: String?,
        eventName: String?,
        templateName: String?,
        message: String?
    ) {
        errorCallback?.onError(
            ErrorInfo11(
                code = code.value,
                message = message ?: "",
                errorType = "track",
                logInfo = LogInfo3(
                    logId = node?.dataContext?.localExtra?.logId,
                    eventName = node?.eventName,
                    cacheFlag = node?.dataContext?.cacheFlag,
                    isCache = node?.dataContext?.isCache,
                    groupName = group,
                    eventDataKey = eventName,
                    templateKey = templateName
                )
            )
        )
    }
}
