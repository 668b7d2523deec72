/*
 * Turns the callbacks of a streamed mix search into trace spans and performance records. onTypes
 * opens a render span for each chunk index, and onChunkRendered or onChunkFirstRendered closes it;
 * onData and onItems open the parse span, and onItemsLoaded ends it. onItems logs a timing event
 * for each chunk, moves bizVm.lastStateData forward and copies server metadata onto the perf event
 * that MixPerfMonitor keeps under the hash of the request's search params. The render callbacks
 * move bizVm.renderStage forward and end, cache or report that event. Every callback that needs
 * the request casts traceStats to MixSearchRequest, so any other SearchRequest throws
 * ClassCastException there.
 */
package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import org.json.JSONObject

/**
 * Receives the chunk parsing and rendering callbacks of the mix search page and records
 * their performance traces.
 *
 * @param bizVm View model whose render and chunk states are updated from the callbacks.
 * @param traceStats Search request whose parameters identify the performance event.
 * @param pageType Page type that selects the trace id of the cached report.
 * @param pageViewModel Page model notified when rendering has finished.
 */
class MixSearchChunkListener(
    val bizVm: MixShopSearchBizVM,
    val traceStats: SearchRequest,
    val pageType: SearchPageType,
    val pageViewModel: MixPageViewModel?
) : MixResultListener {

    /**
     * Arrival time of the previous chunk, starting at construction; onItems measures the gap from
     * it and then overwrites it. For example, constructed at 1000, a first chunk ending at 1300
     * gives bs_receive_dur 300, and a next chunk at 1450 gives 150.
     */
    var lastChunkTime: Long = System.currentTimeMillis()
    /**
     * Name of the latest chunk with productPackType 2, passed later to endAndCacheReport; it stays
     * null until such a chunk arrives.
     */
    var chunkName: String? = null

    override fun onTypes(index: Int, types: List<String>) {
        // The literal braces stay in the key, so index 3 gives
        // "mix_v_search_first_screen_render_chunkIndex{3}"; the render callbacks must finish
        // exactly the same string.
        MixSortTrace.beginTrace("mix_v_search_first_screen_render_chunkIndex{$index}")
    }

    override fun onData(index: Int, data: JsonObject, preload: Boolean) {
        // Paired with the endTrace in onItemsLoaded; onItems opens the same span again after each
        // chunk.
        MixSortTrace.beginTrace("ec_search_mix_parse_data")
    }

    override fun onItems(
        json: JsonObject,
        result: ParsedResult,
        chunkIndex: Int,
        preload: Boolean,
        endTime: Long,
        startTime: Long
    ) {
        // Chunk name from the raw chunk metadata, used in the trace keys.
        val currentChunkName = try { json.get("chunk_meta").asJsonObject.get("chunk_name")?.asString } catch (e: Exception) { null }
        // Both the search params and their hash, which keys every MixPerfMonitor lookup below,
        // come from this cast.
        val request = traceStats as MixSearchRequest
        val enterFrom = request.searchParams.rootEnterFromType
        // A missing chunk name yields keys such as "server_total_" and "chunk_step_".
        val name = currentChunkName ?: ""
        val lastTime = lastChunkTime

        // The detailed timing event is built only while this flag holds true; the state updates
        // after the block run either way.
        if (ServiceHolder.lazyService.value as Boolean) {
            val totalDur = endTime - startTime
            val receiveDur = endTime - lastTime
            try {
                val performanceInfo = HashMap<String, Long>()
                // Only the inner-cost entry named "server_total_<chunk name>" is kept. An entry
                // with no name falls back to "error", which can never match this prefix, and a
                // matching entry with no cost records 0.
                val keyCost = "server_total_$name"
                val innerCosts: JsonArray? = json.get("server_perf_info")?.asJsonObject?.get("server_inner_cost")?.asJsonArray
                if (innerCosts != null) {
                    for (innerCost in innerCosts) {
                        val key = innerCost?.asJsonObject?.get("name")?.asString ?: "error"
                        if (key == keyCost) {
                            performanceInfo[key] = (if (innerCost != null) {
                                JsonUtils.optInt(innerCost.asJsonObject, "cost")
                            } else null)?.toLong() ?: 0L
                        }
                    }
                }
                performanceInfo["bs_receive"] = totalDur
                performanceInfo["bs_receive_dur"] = receiveDur
                // Each tsn_* value is the JSON element's text passed through convertToLong; a
                // missing field, or a null conversion result, records 0.
                val tsnSend = json.get("tsn_send")?.toString()?.convertToLong() ?: 0L
                performanceInfo["tsn_send"] = tsnSend
                val tsnReadStart = json.get("tsn_read_start")?.toString()?.convertToLong() ?: 0L
                performanceInfo["tsn_read_start"] = tsnReadStart
                val tsnReadEachStart = json.get("tsn_read_each_start")?.toString()?.convertToLong() ?: 0L
                performanceInfo["tsn_read_each_start"] = tsnReadEachStart
                val tsnReadEachDur = json.get("tsn_read_each_dur")?.toString()?.convertToLong() ?: 0L
                performanceInfo["tsn_read_each_dur"] = tsnReadEachDur
                val tsnReadEachEnd = json.get("tsn_read_each_end")?.toString()?.convertToLong() ?: 0L
                performanceInfo["tsn_read_each_end"] = tsnReadEachEnd

                // Both derived values are measured from the send timestamp. With tsn_send 100,
                // tsn_read_each_end 160 and endTime 190, the end duration is 60 and the parse
                // duration is 90.
                performanceInfo["tsn_read_each_end_dur"] = tsnReadEachEnd - tsnSend

                performanceInfo["tsn_parse_each_dur"] = endTime - tsnSend

                val chunkPerf = JSONObject().apply {
                    put("performance_info", JsonMapUtils.toJson(performanceInfo))
                    put("page", "chunk")
                    put("scene", "chunk_step_$name")
                    // -100 is written when the root enter-from type is null.
                    put("root_enter_from_type", enterFrom ?: -100)
                }

                // An exception anywhere from building the map to logging loses only this event.
                EventTracker.logEvent("rd_ec_search_request_trace", chunkPerf)
            } catch (e: Exception) {
            }
        }
        // Updated whether or not the timing event ran, so the next chunk's gap always counts from
        // this chunk.
        lastChunkTime = endTime
        if (preload) {
            // A preload chunk sets state 1 and closes the stream preload span.
            bizVm.lastStateData = 1
            MixSortTrace.endTrace("ec_search_mix_stream_preload")
        } else {
            "chunk index: $chunkIndex"
        }
        MixSortTrace.beginTrace("ec_search_mix_parse_data")
        val productType = result.resp?.chunkMeta?.productPackType
        if (productType != null) {
            // Pack type 1 sets state 2, and type 2 sets state 3 and keeps the chunk name. Other
            // types leave the state as it was, for example 1 after a preload.
            when (productType) {
                1 -> bizVm.lastStateData = 2
                2 -> {
                    chunkName = result.resp?.chunkMeta?.chunkName
                    bizVm.lastStateData = 3
                }
            }
        }
        val chunkNameForPerf = result.resp?.chunkMeta?.chunkName
        if (chunkNameForPerf != null) {
            // If no event is registered under this hash, nothing is recorded. Otherwise the chunk
            // index goes under "<name>_index" and the parse cost under "<name>_cost".
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            if (perfEvent != null) {
                perfEvent.retryCounts["${chunkNameForPerf}_index"] = chunkIndex
                perfEvent.lynxRenderTimes["${chunkNameForPerf}_cost"] = endTime - startTime
            }
        }
        val serverPerfInfo = result.resp?.serverPerfInfo
        if (serverPerfInfo != null) {
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            if (perfEvent != null) {
                // Server latency, detail, performance, common and module data are copied as they
                // are onto the same event.
                perfEvent.serverLatencyTs = serverPerfInfo.latencyTsData
                perfEvent.serverPerfDetail = serverPerfInfo.serverPerfDetail
                perfEvent.serverPerfInfo = serverPerfInfo.performanceInfoServer
                perfEvent.extraCommonInfo = serverPerfInfo.commonInfoMap
                perfEvent.moduleInfoMap = serverPerfInfo.moduleInfoMap
            }
        }
        val doodleConfig = result.resp?.globalDoodleConfig
        if (doodleConfig != null) {
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            if (perfEvent != null) {
                // A missing search id or client request id is stored as an empty string.
                perfEvent.currentSearchId = SearchJsonUtils.optString(doodleConfig, "search_id") ?: ""
                perfEvent.currentClientRequestId = SearchJsonUtils.optString(doodleConfig, "client_request_id") ?: ""
            }
        }
        if (ChunkTraceFlag.enabled.value as Boolean) {
            val chunkMeta = result.resp?.chunkMeta
            val reportChunkName = chunkMeta?.chunkName
            if (chunkMeta != null && reportChunkName != null) {
                // Only preload chunks and chunks with pack type 1 or 2 are reported; a non-preload
                // chunk of type 3 is skipped.
                val shouldReport = preload ||
                        chunkMeta.productPackType == 1 ||
                        result.resp?.chunkMeta?.productPackType == 2
                if (shouldReport) {
                    val traceId = request.searchParams.hashCode()
                    val traceJson = JSONObject().apply {
                        put("${reportChunkName}_cost", endTime - startTime)
                    }
                    // The current state map of bizVm goes with the cost, so it reflects the
                    // lastStateData that was just set.
                    MixPerfMonitor.reportChunkCost(traceId, traceJson, bizVm.buildStateMap())
                }
            }
        }
    }

    override fun onChunkRendered(
        index: Int,
        stage: String?,
        state: Int?,
        endTime: Long,
        startTime: Long,
        costTime: Long
    ) {
        val request = traceStats as MixSearchRequest
        // A named stage records both its cost and its end timestamp on the event.
        if (stage != null) {
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            if (perfEvent != null) {
                perfEvent.recordStageCost(endTime - startTime, stage)
                perfEvent.recordStageTimestamp(endTime, stage)
            }
        }
        if (state != null) {
            // State 1 is the meaningful paint. It sets render stage 2, measures from the event's
            // start time, advances the search trace and the photo search reporter, and ends and
            // caches the report.
            if (state == 1) {
                bizVm.renderStage = 2
                val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
                perfEvent?.let { it.meaningfulPaintDuration = endTime - it.startTime }
                SearchTraceTracker.advanceTrace(
                    ContainerEvent.MEANINGFUL,
                    request.searchParams.hashCode()
                ) { endTime }
                PhotoSearchTraceReporter.update { endTime }
                PhotoSearchTraceReporter.report()
                MixPerfMonitor.endAndCacheReport(
                    when (pageType) {
                        // Shop search results report under the request hash, photo search under a
                        // fixed id, and any other page type under null.
                        SearchPageType.SHOP_SEARCH_RESULT -> request.searchParams.hashCode()
                        SearchPageType.PHOTO_SEARCH -> 1804085333
                        else -> null
                    },
                    chunkName,
                    bizVm.buildStateMap()
                )
                if (pageViewModel != null) {
                    // Only done when a page view model was supplied.
                    MixPerfMonitor.recordMeaningfulPaint(endTime, pageViewModel.perfInfo)
                }
            } else if (state == 2) {
                // State 2 is render finish. It sets render stage 3, stores the full render
                // duration, reports it under the request hash with the stage name, or an empty
                // one, and then posts RENDER_FINISH to the page.
                bizVm.renderStage = 3
                // The event is fetched with pollEvent here, whereas every other lookup uses
                // findEvent.
                val perfEvent = MixPerfMonitor.pollEvent(request.searchParams.hashCode())
                perfEvent?.let { it.renderFinishDuration = endTime - it.startTime }
                MixPerfMonitor.reportRenderFinish(
                    request.searchParams.hashCode(),
                    stage ?: "",
                    bizVm.buildStateMap()
                )
                pageViewModel?.pageStatus?.postValue(PageStatus.RENDER_FINISH)
            }
        }
        // The span is closed for every state, including null and values other than 1 and 2.
        MixSortTrace.finishTrace("mix_v_search_first_screen_render_chunkIndex{$index}")
    }

    override fun onChunkFirstRendered(
        index: Int,
        stage: String?,
        state: Int?,
        endTime: Long,
        startTime: Long,
        costTime: Long
    ) {
        val request = traceStats as MixSearchRequest
        if (stage != null) {
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            if (perfEvent != null) {
                perfEvent.recordStageCost(endTime - startTime, stage)
                perfEvent.recordStageTimestamp(endTime, stage)
                // The first render duration counts from the event's start time and is set only
                // when a stage is given.
                perfEvent.firstRenderDuration = endTime - perfEvent.startTime
            }
        }
        // Only state 1 is handled on first render; render finish, state 2, comes only through
        // onChunkRendered.
        if (state != null && state == 1) {
            bizVm.renderStage = 2
            val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
            perfEvent?.let { it.meaningfulPaintDuration = endTime - it.startTime }
            SearchTraceTracker.advanceTrace(
                ContainerEvent.MEANINGFUL,
                request.searchParams.hashCode()
            ) { endTime }
            PhotoSearchTraceReporter.update { endTime }
            PhotoSearchTraceReporter.report()
            MixPerfMonitor.endAndCacheReport(
                when (pageType) {
                    SearchPageType.SHOP_SEARCH_RESULT -> request.searchParams.hashCode()
                    SearchPageType.PHOTO_SEARCH -> 1804085333
                    else -> null
                },
                chunkName,
                bizVm.buildStateMap()
            )
            if (pageViewModel != null) {
                MixPerfMonitor.recordMeaningfulPaint(endTime, pageViewModel.perfInfo)
            }
        }
        MixSortTrace.finishTrace("mix_v_search_first_screen_render_chunkIndex{$index}")
    }

    override fun onFailed(throwable: Throwable?) {
        "Performance monitoring failed: ${throwable?.message}"
    }

    override fun onItemsLoaded(json: JsonObject, result: ParsedResult, chunkIndex: Int, preload: Boolean) {
        // Closes the parse span that onData and onItems opened.
        MixSortTrace.endTrace("ec_search_mix_parse_data")
    }

    override fun onChunkReceived(index: Int, data: JsonObject) {
        val request = traceStats as MixSearchRequest
        val perfEvent = MixPerfMonitor.findEvent(request.searchParams.hashCode())
        // Index is taken as zero-based, so index 4 sets a count of 5. The count is overwritten
        // rather than raised, so a later call with a lower index lowers it.
        perfEvent?.let { it.chunkCount = index + 1 }
    }
}
