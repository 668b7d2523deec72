/*
 * Gathers render-performance attributes for a page into a concurrent map and logs them once as the
 * "rd_tiktokec_pdp_perf_page_render" event. Request metrics, log id, URL path and
 * "tts-server-timing" entries come in through putAttribute. addNode keeps the first cache and
 * first online PerfSource, and markStageReached writes their node counts and lists as render
 * stages arrive. When both MEANINGFUL_RENDER and TTI have been reached, the reported flag flips
 * and the map is logged. After that, putAttribute drops every write.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PdpPerfTracker2 {

    companion object {
        const val UNSET_INDEX = 0
    }

    val attributes = LazyFactory2.createLazy { ConcurrentHashMap<String, Any>() }

    fun attributeMap(): ConcurrentHashMap<String, Any> {
        return attributes.value
    }
    /**
     * The event is logged only after every stage listed here is in reachedStages.
     */
    val requiredStages = arrayOf(RenderMetric.MEANINGFUL_RENDER, RenderMetric.TTI)
    val reachedStages = CopyOnWriteArrayList<RenderMetric>()
    val reported = AtomicBoolean(false)

    var cacheNode: PerfSource? = null
    var onlineNode: PerfSource? = null

    fun onErrorStatus(errorType: ErrorType2) {
        // putAttribute takes the value first and the key second; here the error type's value is
        // stored under "after_online_error_status".
        putAttribute(errorType.value, "after_online_error_status", false)
    }

    fun <T> reportRequest(apiResponse: ApiResponse<T>) {
        // The start and end times are read back from the map with as? Long, so a missing or
        // non-Long entry is passed as null. Each returned pair then overwrites its key.
        val metrics = ChunkMetricsBuilder.buildMetrics(
            apiResponse.response.payload,
            apiResponse.response.headers,
            attributeMap()["t_request_start"] as? Long,
            attributeMap()["t_request_end"] as? Long,
            false
        )
        for ((key, value) in metrics) {
            putAttribute(value, key, false)
        }
        putAttribute(ApiResponseHelper.extractLogId(apiResponse), "log_id", false)
        // A URL that fails to parse is reported as UNKNOWN_ERR, and the attributes already written
        // stay in place.
        try {
            putAttribute(
                UriProtector.parse(apiResponse.response.url).path,
                "path",
                false,
            )
        } catch (e: Throwable) {
            ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, e, null)
        }
    }

    fun <T> reportTtsServerTiming(apiResponse: ApiResponse<T>) {
        if (reported.get()) {
            return
        }
        try {
            val header =
                apiResponse.response.headers.firstOrNull { it.name == "tts-server-timing" }
            // Example: the header "a=12,b=x,c" stores tts_server_a = 12. For b, toLongOrNull
            // returns null, so putAttribute skips it, and c has no '=' so it is ignored.
            header?.value?.split(",")?.forEach {
                val kv = it.split("=")
                if (kv.size == 2) {
                    val key = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("tts_server_").append(kv[0])
                    )
                    val value = kv[1].toLongOrNull()
                    putAttribute(value, key, false)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, e, null)
        }
    }

    fun markStageReached(stage: RenderMetric) {
        // A repeated stage returns here, so node reporting and the completion check run only once
        // per stage.
        if (reachedStages.contains(stage)) {
            return
        }
        reachedStages.add(stage)
        if (!reported.get()) {
            // Writes the node count, the myna count and the comma-joined lists under online_*
            // keys; an empty list is not written.
            val reportNode: (PerfSource) -> Unit = { node ->
                putAttribute(node.nodeSet().size, "online_node_count", false)
                val nodesList = node.joinNodes()
                if (nodesList.isNotEmpty()) {
                    putAttribute(nodesList, "online_node_list", false)
                }
                putAttribute(node.mynaStatusMap().size, "online_myna_node_count", false)
                val mynaList = node.joinMynaNodes()
                if (mynaList.isNotEmpty()) {
                    putAttribute(mynaList, "online_myna_node_list", false)
                }
            }
            when (stage) {
                RenderMetric.TTI -> {
                    // The online node is only reported here when a cached render came first.
                    if (cacheNode != null) {
                        onlineNode?.let {
                            // Setting finished freezes the online source, so nodes recorded after
                            // TTI cannot change what was reported.
                            it.finished = true
                            reportNode(it)
                        }
                    }
                }

                RenderMetric.MEANINGFUL_RENDER -> {
                    // The cache source wins when both exist. With no cache node, online stats are
                    // written here; with one, they are written at TTI instead.
                    val source = cacheNode ?: onlineNode
                    if (source != null) {
                        when (source.type) {
                            DataSource7.CACHE -> {
                                putAttribute(source.nodeSet().size, "cache_node_count", false)
                                val nodesList = source.joinNodes()
                                if (nodesList.isNotEmpty()) {
                                    putAttribute(nodesList, "cache_node_list", false)
                                }
                                putAttribute(source.mynaStatusMap().size, "cache_myna_node_count", false)
                                val mynaList = source.joinMynaNodes()
                                if (mynaList.isNotEmpty()) {
                                    putAttribute(mynaList, "cache_myna_node_list", false)
                                }
                            }

                            DataSource7.ONLINE -> reportNode(source)

                            else -> {}
                        }
                    }
                }
            }
            Logger16.enqueue {
                when (stage) {
                    RenderMetric.MEANINGFUL_RENDER -> "render @ $stage"
                    RenderMetric.TTI -> "render @ $stage"
                }
            }
        }
        // Keeps the required stages already reached; only a size of 2 means both have arrived.
        requiredStages.mapNotNull {
            if (reachedStages.contains(it)) {
                it
            } else {
                null
            }
        }.let {
            if (it.size == requiredStages.size) {
                // getAndSet lets exactly one caller log the event, even if two threads complete
                // the stages at once.
                if (reported.getAndSet(true)) {
                    return
                }
                EventLogger.log("rd_tiktokec_pdp_perf_page_render", attributeMap())
            }
        }
    }

    /**
     * A null entry is ignored, and later calls never replace an existing node for the same source.
     */
    fun addNode(dataSource: DataSource7, entry: SearchTreeEntry?) {
        if (entry == null) {
            return
        }
        when (dataSource) {
            DataSource7.CACHE -> {
                if (cacheNode == null) {
                    cacheNode = PerfSource(DataSource7.CACHE, entry)
                }
            }

            DataSource7.ONLINE -> {
                if (onlineNode == null) {
                    onlineNode = PerfSource(DataSource7.ONLINE, entry)
                }
            }
        }
    }

    /**
     * With onlyIfAbsent true, the earliest timestamp for a key is kept.
     */
    fun putCurrentTime(key: String, onlyIfAbsent: Boolean) {
        putAttribute(System.currentTimeMillis(), key, onlyIfAbsent)
    }

    fun putAttribute(value: Any?, key: String, onlyIfAbsent: Boolean) {
        if (value == null) {
            return
        }
        if (reported.get()) {
            return
        }
        // putIfAbsent keeps the first value for a key; the plain assignment overwrites it.
        if (onlyIfAbsent) {
            attributeMap().putIfAbsent(key, value)
        } else {
            attributeMap()[key] = value
        }
    }

}
