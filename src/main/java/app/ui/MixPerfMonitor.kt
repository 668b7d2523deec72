/*
 * Keeps one performance tracker per search, keyed by an int hash, and reports tracker data as
 * "rd_tiktokec_search_trace" events. startEvent puts a new tracker in activeEvents and makes it
 * currentEvent. endAndCacheReport then moves it to completedEvents, reporting every per-chunk
 * metric except those for the given chunk key. endAndReport later takes it out of completedEvents
 * and reports only that chunk key's metrics. Lookups fall back from active to completed to
 * currentEvent, and both end methods clear currentEvent.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object MixPerfMonitor {

    /**
     * Trackers that were started but have not yet gone through endAndCacheReport. The map calls
     * are thread-safe, but currentEvent and startMillis are plain vars.
     */
    val activeEvents = ConcurrentHashMap<Int, SearchPerformanceTracker>()
    /**
     * Trackers that endAndCacheReport has already reported, kept so endAndReport and the lookups
     * can still reach them.
     */
    val completedEvents = ConcurrentHashMap<Int, SearchPerformanceTracker>()
    /**
     * Most recently started tracker. Lookups fall back to it when a hash is in neither map, and
     * each end method resets it to null.
     */
    var currentEvent: SearchPerformanceTracker? = null
    /**
     * Wall-clock start of the latest startEvent, overwritten on every call.
     */
    var startMillis: Long = 0

    /**
     * Starting twice with the same hash replaces the earlier tracker in activeEvents, so that
     * tracker can no longer be ended. The return value is the tracker just created, because apply
     * sets currentEvent before the return.
     */
    fun startEvent(hash: Int): SearchPerformanceTracker? {
        Logger.LOGGER.log("MixPerfMonitor start key=$hash")
        startMillis = System.currentTimeMillis()
        SearchPerformanceTracker().apply {
            startTime = startMillis
            currentEvent = this
            activeEvents[hash] = this
        }
        return currentEvent
    }

    /**
     * Without a completed entry this returns currentEvent, which may belong to another search.
     */
    fun findCompletedEvent(hash: Int): SearchPerformanceTracker? {
        return completedEvents[hash] ?: currentEvent
    }

    /**
     * Both branches call provider.init() before looking up the service. If the lookup returns no
     * service, nothing is reported.
     */
    fun reportSearchMixLanding(start: Long, sceneName: String) {
        // Both branches leave the result nullable. The safe cast further down skips reporting when
        // the service is missing or has another type.
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ECommerceServiceRegistry.provider.init()
            // This timestamp is taken before the plugin lookup and passed to reportServiceLoad,
            // together with the found flag and the class names.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
            val found = service != null
            EcomSaasMonitor.reportServiceLoad(
                    elapsedRealtime,
                    1,
                    IMallLandingPerfTrackerDependencyService::class.java.name,
                    service?.javaClass?.name,
                    found,
                )
        } else {
            ECommerceServiceRegistry.provider.init()
            service = ECommerceServiceRegistry.registry.getService(IMallLandingPerfTrackerDependencyService::class.java)
        }
        (service as? IMallLandingPerfTrackerDependencyService)?.onSearchMixLandingFinished(sceneName, start, "shop_search_result")
    }

    /**
     * Returns silently when hash is null or findEvent finds no tracker. Extras are truncated with
     * toInt, so 12.7 is sent as 12. Pairs from JsonHelper.merge are put last and replace any
     * earlier key with the same name.
     */
    fun reportWithExtras(hash: Int?, name: JSONObject, extras: HashMap<String, Number>) {
        hash ?: return
        val trackEvent = findEvent(hash) ?: return
        val dataTracker = EventTracker28.tracker
        val props = JSONObject()
        props.put("scene", trackEvent.scene)
        props.put("page_name", trackEvent.pageName)
        props.put("root_enter_from_type", trackEvent.rootEnterFromType)
        props.put("enter_method", trackEvent.enterMethod)
        props.put("client_request_id", trackEvent.clientRequestId)
        props.put("search_id", trackEvent.searchId)
        props.put("rd_mixed_page", trackEvent.rdMixedPage)
        props.put("is_re_search", trackEvent.isReSearch)
        for ((key, value) in extras) {
            props.put(key, value.toInt())
        }
        JsonHelper.merge(name) { key, value ->
            props.put(key, value)
        }
        dataTracker.report("rd_tiktokec_search_trace", props)
    }

    /**
     * A null chunkKey becomes "", so the skipped keys are then "_index", "_cost", "_lynx_render"
     * and "_render".
     */
    fun endAndCacheReport(hash: Int?, chunkKey: String?, extras: HashMap<String, Number>) {
        var callback = chunkKey
        Logger.LOGGER.log("MixPerfMonitor end key=$hash")
        if (hash != null) {
            // Removing the tracker means a second call with this hash reports nothing, though
            // currentEvent is still cleared.
            val trackEvent = activeEvents.remove(hash)
            Logger.LOGGER.log("MixPerfMonitor end event=$trackEvent")
            if (trackEvent != null) {
                Logger.LOGGER.log("MixPerfMonitor end report")
                val dataTracker = EventTracker28.tracker
                if (callback == null) {
                    callback = ""
                }
                val props = JSONObject()
                props.put("scene", trackEvent.performanceTag)
                props.put("page_name", trackEvent.pageName)
                for ((key, value) in trackEvent.retryCounts) {
                    // For chunkKey "c1", only "c1_index" is left out here. That key is the one
                    // endAndReport later sends, so the two reports split the per-chunk metrics
                    // between them.
                    if (key != "${callback}_index") {
                        props.put(key, value.toInt())
                    }
                }
                props.put("chunk_count", trackEvent.chunkCount)
                for ((key, value) in trackEvent.lynxRenderTimes) {
                    if (key != "${callback}_cost") {
                        props.put(key, value.toLong())
                    }
                }
                for ((key, value) in trackEvent.lynxRenderEnds) {
                    if (key != "${callback}_lynx_render") {
                        props.put(key, value.toLong())
                    }
                }
                for ((key, value) in trackEvent.renderTimes) {
                    if (key != "${callback}_render") {
                        props.put(key, value.toLong())
                    }
                }
                props.put("first_chunk_total_cost", trackEvent.firstChunkTotalCost)
                // A missing or non-positive meaningful cost is replaced on the tracker itself by
                // finalChunkTotalCost. For example, 0 with a final cost of 840 reports 840.
                if (trackEvent.meaningfulChunkTotalCost <= 0) {
                    trackEvent.meaningfulChunkTotalCost = trackEvent.finalChunkTotalCost
                }
                props.put("meaningful_chunk_total_cost", trackEvent.meaningfulChunkTotalCost)
                props.put("root_enter_from_type", trackEvent.rootEnterFromType)
                props.put("enter_method", trackEvent.enterMethod)
                props.put("client_request_id", trackEvent.clientRequestId)
                props.put("search_id", trackEvent.searchId)
                props.put("rd_mixed_page", trackEvent.rdMixedPage)
                props.put("is_re_search", trackEvent.isReSearch)
                val extraMetrics = trackEvent.extraMetrics
                if (extraMetrics != null) {
                    for ((key, value) in extraMetrics) {
                        props.put(key, value.toLong())
                    }
                }
                props.put("performance_info", trackEvent.performanceInfo)
                // Both info strings are cleared after being sent. A later endAndReport on this
                // tracker therefore sends "" unless something refills them.
                trackEvent.performanceInfo = ""
                props.put("performance_info_server", trackEvent.performanceInfoServer)
                trackEvent.performanceInfoServer = ""
                val perKeyCounts = trackEvent.perKeyCounts
                if (perKeyCounts != null) {
                    for ((key, value) in perKeyCounts) {
                        props.put(key, value.toLong())
                    }
                }
                val extraCounts = trackEvent.extraCounts
                if (extraCounts != null) {
                    for ((key, value) in extraCounts) {
                        props.put(key, value.toLong())
                    }
                }
                // Caller extras are put last, so they replace tracker values with the same key.
                // They are sent as Int, while the maps above are sent as Long.
                for ((key, value) in extras.entries) {
                    props.put(key, value.toInt())
                }
                dataTracker.report("rd_tiktokec_search_trace", props)
                // The put alone would replace an existing entry. The end result is that
                // completedEvents holds this tracker for endAndReport.
                if (completedEvents.containsKey(hash)) {
                    completedEvents.remove(hash)
                }
                completedEvents[hash] = trackEvent
            }
        }
        // This runs even when hash is null or no tracker matched.
        currentEvent = null
    }

    /**
     * Works only after endAndCacheReport has moved the tracker into completedEvents, and removing
     * it means the chunk report goes out at most once. Unlike endAndCacheReport, a null chunkKey
     * is not replaced, so the template matches keys such as "null_index".
     */
    fun endAndReport(hash: Int?, chunkKey: String?, extras: HashMap<String, Number>) {
        Logger.LOGGER.log("MixPerfMonitor end key=$hash")
        if (hash != null) {
            val trackEvent = completedEvents.remove(hash)
            Logger.LOGGER.log("MixPerfMonitor end event=$trackEvent")
            if (trackEvent != null) {
                Logger.LOGGER.log("MixPerfMonitor end report")
                val dataTracker = EventTracker28.tracker
                val props = JSONObject()
                props.put("scene", trackEvent.performanceTag)
                props.put("page_name", trackEvent.pageName)
                for ((key, value) in trackEvent.retryCounts) {
                    // Equality, not inequality, picks exactly the chunk metrics that
                    // endAndCacheReport left out.
                    if (key == "${chunkKey}_index") {
                        props.put(key, value.toInt())
                    }
                }
                props.put("chunk_count", trackEvent.chunkCount)
                for ((key, value) in trackEvent.lynxRenderTimes) {
                    if (key == "${chunkKey}_cost") {
                        props.put(key, value.toLong())
                    }
                }
                for ((key, value) in trackEvent.lynxRenderEnds) {
                    if (key == "${chunkKey}_lynx_render") {
                        props.put(key, value.toLong())
                    }
                }
                for ((key, value) in trackEvent.renderTimes) {
                    if (key == "${chunkKey}_render") {
                        props.put(key, value.toLong())
                    }
                }
                // This report carries the final cost, where the earlier one carried the first and
                // meaningful costs.
                props.put("final_chunk_total_cost", trackEvent.finalChunkTotalCost)
                props.put("root_enter_from_type", trackEvent.rootEnterFromType)
                props.put("enter_method", trackEvent.enterMethod)
                props.put("client_request_id", trackEvent.clientRequestId)
                props.put("search_id", trackEvent.searchId)
                props.put("rd_mixed_page", trackEvent.rdMixedPage)
                props.put("is_re_search", trackEvent.isReSearch)
                val extraMetrics = trackEvent.extraMetrics
                if (extraMetrics != null) {
                    for ((key, value) in extraMetrics) {
                        props.put(key, value.toLong())
                    }
                }
                props.put("performance_info", trackEvent.performanceInfo)
                trackEvent.performanceInfo = ""
                props.put("performance_info_server", trackEvent.performanceInfoServer)
                trackEvent.performanceInfoServer = ""
                val perKeyCounts = trackEvent.perKeyCounts
                if (perKeyCounts != null) {
                    for ((key, value) in perKeyCounts) {
                        props.put(key, value.toLong())
                    }
                }
                val extraCounts = trackEvent.extraCounts
                if (extraCounts != null) {
                    for ((key, value) in extraCounts) {
                        props.put(key, value.toLong())
                    }
                }
                for ((key, value) in extras.entries) {
                    props.put(key, value.toInt())
                }
                dataTracker.report("rd_tiktokec_search_trace", props)
            }
        }
        currentEvent = null
    }

    /**
     * Checks activeEvents first, then completedEvents. When neither map holds the hash, the result
     * is currentEvent, the latest-started tracker, which may not match this hash.
     */
    fun findEvent(hash: Int): SearchPerformanceTracker? {
        return activeEvents[hash] ?: findCompletedEvent(hash) ?: currentEvent
    }
}
