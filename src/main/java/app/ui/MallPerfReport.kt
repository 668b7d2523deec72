/*
 * Turns page and card load metrics into analytics events and sends them through EventLogger.
 * reportPageRender and reportTechEvent both stop early when the metrics carry no positive
 * cacheStartTime, flushing PerfLogger instead of reporting. reportPageRender relies on
 * buildPageRenderParams to flatten LoadMetrics into one large key/value map, while reportTechEvent
 * builds a smaller map of its own and reportCardRender does the same for CardLoadMetrics. The
 * three mutable properties on the object are shared state read at report time, so callers must set
 * them before a report for their values to be included. Each map is filled in steps with later
 * putAll calls replacing earlier keys, which makes the merge order significant.
 */
package app.ui

import org.json.JSONObject

object MallPerfReport {

    /**
     * Merged into page and card render events only, never tech events; its keys replace same-named
     * keys built from metrics, but traffic params are merged afterwards and win over it.
     */
    var extraParams: Map<String, Any>? = null
    /**
     * Added to page render events as mall_out_source only while non-null.
     */
    var mallOutSource: String? = null
    /**
     * Added to page render events as t_deeplink_start only while non-null.
     */
    var deeplinkStartTime: Long? = null

    /**
     * Builds the full page render map and sends it under a fixed event name; nothing is sent when
     * the guard below returns.
     */
    fun reportPageRender(metrics: LoadMetrics, chunkName: String? = null) {
        // cacheStartTime is the baseline for every duration, so a zero or negative value means the
        // load was never started; the logger is flushed and no event is sent.
        if (metrics.cacheStartTime <= 0L) {
            PerfLogger.instance.flush()
            return
        }
        val params = buildPageRenderParams(metrics, chunkName)
        EventLogger.report("rd_mixmall_perf_page_render", params)
    }

    fun reportTechEvent(
        eventName: String,
        fetchType: FetchType,
        metrics: LoadMetrics,
        extra: Map<String, Any> = emptyMap(),
        chunkName: String? = null
    ) {
        // Same guard as reportPageRender: with no positive start time, start_to_now would be
        // meaningless.
        if (metrics.cacheStartTime <= 0L) {
            PerfLogger.instance.flush()
            return
        }
        // FetchType is reduced to a numeric code: CACHE gives 4, FETCH gives 2, and any other
        // value gives 1.
        val dataType = when (fetchType) {
            FetchType.CACHE -> 4
            FetchType.FETCH -> 2
            else -> 1
        }
        // start_to_now is the wall-clock time since the start, e.g. cacheStartTime 1000 and
        // current time 1350 give 350. Unlike the page render map, is_offline and is_cache_exist
        // use 2 for true and 1 for false here. Several entries are fixed constants.
        val result = mutableMapOf<String, Any>(
            "start_to_now" to (System.currentTimeMillis() - metrics.cacheStartTime),
            "have_cache" to (if (metrics.isWarm) 1 else 0),
            "cache_rendered" to (if (metrics.loaded) 1 else 0),
            "have_popup_shown" to (if (metrics.isPrefetched) 1 else 0),
            "data_type" to dataType,
            "mall_instance_index" to metrics.cpuSamples,
            "app_quit_cnt" to metrics.appQuitCount,
            "is_offline" to (if (metrics.isReused) 2 else 1),
            "is_cache_exist" to (if (metrics.ready) 2 else 1),
            "page_name" to "mall",
            "flag" to "mix_mall",
            "is_timing" to 2,
            "start_to_pagerendered" to 999999,
            "rd_mix_page" to 1,
            "mall_event_version" to 3540,
            "is_chunk_render" to (if (chunkName != null) 1 else 0)
        )
        metrics.name?.let { result["enter_from"] = it }
        // The whole paramsMap is merged only for FETCH events, and it can replace any key set
        // above.
        metrics.paramsMap?.let {
            if (fetchType == FetchType.FETCH) {
                result.putAll(it)
            }
        }
        if (chunkName != null) {
            result["chunk_name"] = chunkName
        }
        // Traffic params are merged first and caller extras second, so a key in extra wins over
        // both the traffic values and the built-in values.
        val trafficParams = MallTrafficParams.buildTrafficParams()
        result.putAll(trafficParams)
        result.putAll(extra)
        EventLogger.report(eventName, result)
        val logger = PerfLogger.instance
        val msg = "report tech event, $eventName data=$result"
        // The logger is flushed after every sent tech event, as it is on the early-return path.
        logger.flush()
    }

    /**
     * Most timestamp keys are added only when their value is positive.
     * t_view_cache_render_api_end_next_loop, t_view_online_data_render_api_end_next_loop,
     * t_view_cache_interrupt_by_fetch, mall_instance_index and app_quit_cnt are always written,
     * and can be 0.
     */
    private fun buildPageRenderParams(metrics: LoadMetrics, chunkName: String?): Map<String, Any> {
        // Maps zero or negative timestamps to null, so they are left out of the map.
        val nonZeroOrNull = { v: Long -> if (v > 0) v else null }

        // Cache render end wins over online render end as the meaningful render end
        val meaningfulRenderEnd = if (metrics.firstFetchTime > 0) {
            metrics.firstFetchTime
        } else if (metrics.parseStartTime > 0) {
            metrics.parseStartTime
        } else {
            null
        }
        // Falls back to preloadCostTime when parseStartTime is not positive, so tti may be 0 if
        // both are unset.
        val tti = if (metrics.parseStartTime > 0) metrics.parseStartTime else metrics.preloadCostTime

        // The result is the time from open to meaningful render, e.g. firstFetchTime 1500 and
        // cacheStartTime 1000 give 500. It stays null when neither render end was recorded.
        val durationFmp = if (meaningfulRenderEnd != null && meaningfulRenderEnd > 0L) {
            meaningfulRenderEnd - metrics.cacheStartTime
        } else {
            null
        }

        // Boolean flags become 1 or 0. Each render total is the sum of three counters, and two of
        // those counters are also reported on their own as the lynx and geccard counts; e.g.
        // rawStatusCode 1, jankCount 3 and slowFrameCount 2 give cache_render_count 6 and
        // cache_render_lynx_count 3. The online result strings are "none" only when isSuccess is
        // exactly false; a null isSuccess gives "fail".
        val params = mutableMapOf<String, Any>(
            "is_cache_render" to (if (metrics.forceRefresh) 1 else 0),
            "net_hit_preload" to (if (metrics.hasError) 1 else 0),
            "net_hit_chunk_preload" to (if (metrics.hasCrashed) 1 else 0),
            "net_hit_chunk_preread" to (if (metrics.hasTimeout) 1 else 0),
            "has_popup" to (if (metrics.isPrefetched) 1 else 0),
            "use_cache" to (if (metrics.ready) 1 else 0),
            "is_offline" to (if (metrics.isReused) 1 else 0),
            "has_report_render_status" to (if (metrics.isCancelled) 1 else 0),
            "cache_required_render_result" to (
                if (metrics.cacheReadTime > 0) "success"
                else if (metrics.fromCache) "cancel" else "fail"
                ),
            "cache_all_render_result" to (
                if (metrics.firstFetchTime > 0) "success"
                else if (!metrics.fromCache) "fail" else "cancel"
                ),
            "cache_render_count" to (metrics.rawStatusCode + metrics.jankCount + metrics.slowFrameCount),
            "cache_render_success_count" to (metrics.viewCount + metrics.memoryLevel + metrics.gcCount),
            "cache_render_fail_count" to (metrics.nodeCount + metrics.cpuLevel + metrics.oomCount),
            "cache_render_lynx_count" to metrics.jankCount,
            "cache_render_lynx_success_count" to metrics.memoryLevel,
            "cache_render_lynx_fail_count" to metrics.cpuLevel,
            "cache_render_geccard_count" to metrics.slowFrameCount,
            "cache_render_geccard_success_count" to metrics.gcCount,
            "cache_render_geccard_fail_count" to metrics.oomCount,
            "online_required_render_result" to (
                if (metrics.fetchEndTime > 0) "success"
                else if (metrics.isSuccess == false) "none" else "fail"
                ),
            "online_all_render_result" to (
                if (metrics.parseStartTime > 0) "success"
                else if (metrics.isSuccess == false) "none" else "fail"
                ),
            "online_render_count" to (metrics.threadCount + metrics.imageCount + metrics.listCount),
            "online_render_success_count" to (metrics.cacheHitCount + metrics.videoCount + metrics.onlineGeccardSuccessCount),
            "online_render_fail_count" to (metrics.cacheMissCount + metrics.textCount + metrics.onlineGeccardFailCount),
            "online_render_lynx_count" to metrics.imageCount,
            "online_render_lynx_success_count" to metrics.videoCount,
            "online_render_lynx_fail_count" to metrics.textCount,
            "online_render_geccard_count" to metrics.listCount,
            "online_render_geccard_success_count" to metrics.onlineGeccardSuccessCount,
            "online_render_geccard_fail_count" to metrics.onlineGeccardFailCount,
            "mall_render_result" to metrics.retryCount,
            "preload_count" to metrics.depthLevel,
            "preload_effective_count" to metrics.sequenceNo,
            "predecode_count" to metrics.loadState,
            "predecode_effective_count" to metrics.errorState,
            "has_shown_tokopedia_loading" to (if (metrics.isEnabled) 1 else 0),
            "is_chunk_render" to (if (chunkName != null) 1 else 0)
        )

        // Only present when one of the two render ends was positive.
        meaningfulRenderEnd?.let {
            params["t_view_meaningful_render_end"] = it
        }

        durationFmp?.let {
            params["duration_fmp"] = it
        }

        // The cache load window keys are each added independently, so a start can be reported
        // without an end.
        val idleStart = nonZeroOrNull(metrics.idleStartTime)
        if (idleStart != null) {
            params["t_load_cache_start"] = idleStart
        }
        val idleEnd = nonZeroOrNull(metrics.idleEndTime)
        if (idleEnd != null) {
            params["t_load_cache_end"] = idleEnd
        }

        if (metrics.parseOnlineDataStartTime > 0) {
            params["t_parse_online_data_start"] = metrics.parseOnlineDataStartTime
        }

        val networkStart = nonZeroOrNull(metrics.networkStartTime)
        if (networkStart != null) {
            params["t_parse_online_data_end"] = networkStart
        }

        val refreshSource = metrics.refreshSource
        val lazyRenderFrom = when (refreshSource) {
            FetchType.CACHE -> "cache"
            FetchType.FETCH -> "online"
            else -> null
        }
        if (lazyRenderFrom != null) {
            params["lazy_render_from"] = lazyRenderFrom
        }

        metrics.eventLog.lastOrNull()?.let {
            params["current_vc_state"] = it
        }
        // The joined state list is sent only when reportDelay is negative. A positive reportDelay
        // is instead reported as t_loading_page_end below, so at most one of the two keys appears.
        // current_vc_state above is still sent whenever eventLog is non-empty.
        val vcStateList = if (metrics.reportDelay < 0 && metrics.eventLog.isNotEmpty()) {
            metrics.eventLog.joinToString(",")
        } else {
            ""
        }
        if (vcStateList.isNotEmpty()) {
            params["vc_state_list"] = vcStateList
        }
        if (metrics.errorMessage != null) {
            metrics.errorMessage?.let {
                params["network_info"] = it
            }
        }
        // An empty map is treated like null and no key is added; a non-empty map is serialized
        // with JsonMapUtils.toJson.
        val prepareInfo = metrics.extraParams
        if (prepareInfo != null) {
            val value = prepareInfo.ifEmpty { null }
            if (value != null) {
                params["network_prepare_info"] = JsonMapUtils.toJson(value)
            }
        }

        if (metrics.stage != null) {
            metrics.stage?.let {
                params["tts_server_timing"] = it
            }
        }

        // Only the vregion entry is taken from paramsMap here, whereas tech events merge the whole
        // map for FETCH.
        metrics.paramsMap?.let {
            val value = it["vregion"]
            if (value != null) {
                params["vregion"] = value
            }
        }

        // Always written as 1 or 0; the strategy value beside it is added only when errorCode is
        // non-null.
        params["hit_merge_cache_and_online_render"] = (if (metrics.isInitialized) 1 else 0)
        if (metrics.errorCode != null) {
            metrics.errorCode?.let {
                params["merge_cache_and_online_render_strategy"] = it
            }
        }

        // net_success is a tri-state: it is omitted when isSuccess is null, and otherwise written
        // as 1 or 0.
        if (metrics.isSuccess != null) {
            val v = (if (metrics.isSuccess == true) 1 else 0)
            params["net_success"] = v
        }

        if (metrics.clickTabStartTime > 0) {
            params["t_click_tab_start"] = metrics.clickTabStartTime
        }
        if (metrics.touchDownStartTime > 0) {
            params["t_touch_down_start"] = metrics.touchDownStartTime
        }

        if (metrics.cacheStartTime > 0) params["t_open_time"] = metrics.cacheStartTime
        if (metrics.cacheEndTime > 0) params["t_mix_mall_view_did_load"] = metrics.cacheEndTime

        if (metrics.loadStartTime > 0) params["t_view_cache_render_start"] = metrics.loadStartTime
        if (metrics.cacheReadTime > 0) params["t_view_cache_render_required_end"] = metrics.cacheReadTime
        if (metrics.firstFetchTime > 0) params["t_view_cache_render_end"] = metrics.firstFetchTime
        if (metrics.renderEndTime > 0) params["t_view_cache_data_trace_start"] = metrics.renderEndTime

        // Any exception from serialization is swallowed, and then the key is simply absent.
        if (metrics.intParams.isNotEmpty()) {
            try {
                params["preload_success_bundles"] = JsonMapUtils.toJson(metrics.intParams)
            } catch (_: Throwable) {
            }
        }
        if (metrics.extraInts.isNotEmpty()) {
            try {
                params["predecode_success_bundles"] = JsonMapUtils.toJson(metrics.extraInts)
            } catch (_: Throwable) {
            }
        }
        if (chunkName != null) {
            params["chunk_name"] = chunkName
        }
        // Uses layoutStartTime when positive and otherwise firstFetchTime; always written, even as
        // 0.
        val cacheRenderApiEnd = if (metrics.layoutStartTime <= 0) metrics.firstFetchTime
        else metrics.layoutStartTime
        params["t_view_cache_render_api_end_next_loop"] = cacheRenderApiEnd

        if (metrics.lastFrameTime > 0) {
            params["t_view_online_data_draw_start"] = metrics.lastFrameTime
        }
        // When no cache frame time exists, the cache draw start reuses lastFrameTime, the same
        // value sent as the online draw start.
        if (metrics.firstFrameTime > 0) {
            params["t_view_cache_draw_start"] = metrics.firstFrameTime
        } else if (metrics.lastFrameTime > 0) {
            params["t_view_cache_draw_start"] = metrics.lastFrameTime
        }
        // Same fallback pattern as the cache variant: layoutEndTime if positive, else
        // parseStartTime; always written.
        val onlineRenderApiEnd = if (metrics.layoutEndTime <= 0) metrics.parseStartTime
        else metrics.layoutEndTime
        params["t_view_online_data_render_api_end_next_loop"] = onlineRenderApiEnd

        if (metrics.dataReadyTime > 0) {
            params["t_view_online_data_trace_start"] = metrics.dataReadyTime
        }
        if (metrics.bindStartTime > 0) {
            params["t_view_online_data_render_start"] = metrics.bindStartTime
        }
        if (metrics.fetchEndTime > 0) {
            params["t_view_online_data_render_required_end"] = metrics.fetchEndTime
        }
        if (metrics.parseStartTime > 0) {
            params["t_view_online_data_render_end"] = metrics.parseStartTime
        }
        if (metrics.preloadEndTime > 0) {
            params["t_net_start"] = metrics.preloadEndTime
        }
        if (metrics.preloadCostTime > 0) {
            params["t_net_end"] = metrics.preloadCostTime
        }
        // Unlike most timestamps, this key is always present and set to 0 when preloadStartTime is
        // not positive.
        val interruptVal = if (metrics.preloadStartTime > 0) metrics.preloadStartTime else 0L
        params["t_view_cache_interrupt_by_fetch"] = interruptVal
        if (metrics.totalDurationMs > 0) {
            params["t_preload_start"] = metrics.totalDurationMs
        }
        if (metrics.startElapsed > 0) {
            params["t_predecode_start"] = metrics.startElapsed
        }
        if (metrics.pageUrl.isNotEmpty()) {
            params["leave_mall_reason"] = metrics.pageUrl
        }
        if (metrics.renderStartTime > 0) {
            params["t_mix_mall_disappear"] = metrics.renderStartTime
        }
        if (metrics.networkRetryTime > 0) {
            params["t_load_global_context_start"] = metrics.networkRetryTime
        }
        if (metrics.decodeStartTime > 0) {
            params["t_load_global_context_end"] = metrics.decodeStartTime
        }
        if (metrics.decodeEndTime > 0) {
            params["t_parse_diversion_start"] = metrics.decodeEndTime
        }
        if (metrics.bindEndTime > 0) {
            params["t_parse_diversion_end"] = metrics.bindEndTime
        }
        if (metrics.cancelTime > 0) {
            params["t_app_launch_start"] = metrics.cancelTime
        }
        if (metrics.reportTime > 0) {
            params["t_loading_page_start"] = metrics.reportTime
        }
        if (metrics.reportDelay > 0) {
            params["t_loading_page_end"] = metrics.reportDelay
        }
        if (metrics.lastReportTime > 0) {
            params["t_error_page_start"] = metrics.lastReportTime
        }
        if (metrics.createdAt > 0) {
            params["t_error_page_end"] = metrics.createdAt
        }
        if (metrics.bootTime > 0) {
            params["t_toko_loading_page_start"] = metrics.bootTime
        }
        if (metrics.uptime > 0) {
            params["t_toko_loading_page_end"] = metrics.uptime
        }
        if (metrics.maxRetryCount > 0) {
            params["skip_cache_render_count"] = metrics.maxRetryCount
        }
        // The spark perf objects, memory, CPU and extra timing keys are added only when
        // forceRefresh is false; the same flag drives is_cache_render above.
        if (metrics.forceRefresh) {
            // do nothing
        } else {
            val cacheSpark = JSONObject()
            cacheSpark.put("total_bind_duration", metrics.cacheBindDuration)
            cacheSpark.put("total_load_template_duration", metrics.cacheLoadTemplateDuration)
            cacheSpark.put("total_update_duration", metrics.cacheUpdateDuration)
            cacheSpark.put("total_bind_count", metrics.frameCount)
            cacheSpark.put("total_update_count", metrics.frameIndex)
            params["cache_spark_perf"] = cacheSpark
            // Mirrors the cache object's keys so both can be compared field by field, but it is
            // filled from the online counters.
            val onlineSpark = JSONObject()
            onlineSpark.put("total_bind_duration", metrics.frameTime)
            onlineSpark.put("total_load_template_duration", metrics.idleTime)
            onlineSpark.put("total_update_duration", metrics.renderTotalTime)
            onlineSpark.put("total_bind_count", metrics.retryTotal)
            onlineSpark.put("total_update_count", metrics.onlineUpdateCount)
            params["online_spark_perf"] = onlineSpark
            params["disable_blank_card_detect"] = (if (metrics.isMemoryChecked) 1 else 0)
            // If building a JSONObject from extraMap throws, the failure is swallowed and
            // extra_timing_info is left out.
            runCatching {
                val extraTiming = JSONObject(metrics.extraMap)
                params["extra_timing_info"] = extraTiming
            }
            // The four ratio keys need both snapshots. The GC diff also needs both blockGcCount
            // values, e.g. start 4 and end 9 give diff_block_gc_count 5.
            metrics.startMemory?.let { start ->
                metrics.endMemory?.let { end ->
                    params["start_java_heap_ratio"] = start.javaHeapRatio
                    params["start_memory_usage_ratio"] = start.usedDeviceMemoryRatio
                    params["end_java_heap_ratio"] = end.javaHeapRatio
                    params["end_memory_usage_ratio"] = end.usedDeviceMemoryRatio
                    start.blockGcCount?.let { bs ->
                        end.blockGcCount?.let { be ->
                            params["diff_block_gc_count"] = be - bs
                        }
                    }
                }
            }
            metrics.cpuUsage?.let {
                params["diff_cpu_usage"] = it
            }
        }
        metrics.sessionId?.let { params["cache_data_service"] = it }
        metrics.bizType?.let { params["online_data_service"] = it }
        // Written after the main map, so these two keys are present whether or not the perf block
        // ran.
        params["mall_instance_index"] = metrics.cpuSamples
        params["app_quit_cnt"] = metrics.appQuitCount
        // Network time is t_net_end minus t_net_start, e.g. 2400 minus 2100 gives 300. It is
        // omitted when the result is not positive, which covers a missing end time.
        val netDuration = metrics.preloadCostTime - metrics.preloadEndTime
        if (netDuration > 0) {
            params["duration_net"] = netDuration
        }
        // If tti is 0 the difference is negative and duration_tti is skipped, while t_view_tti
        // below also needs tti above 0.
        val ttiDuration = tti - metrics.cacheStartTime
        if (ttiDuration > 0) {
            params["duration_tti"] = ttiDuration
        }
        if (tti > 0) {
            params["t_view_tti"] = tti
        }
        mallOutSource?.let { params["mall_out_source"] = it }
        deeplinkStartTime?.let { params["t_deeplink_start"] = it }

        // Object-level extraParams go in before the traffic params, so traffic keys win on
        // collisions.
        extraParams?.let { params.putAll(it) }
        val traffic = MallTrafficParams.buildTrafficParams()
        params.putAll(traffic)
        return params
    }

    /**
     * Unlike the page-level reports, there is no start-time guard and no logger flush here. The
     * map accepts null values, so fields such as gecko_url are sent even when null. is_first_load
     * uses 1 for true and 2 for false.
     */
    fun reportCardRender(metrics: CardLoadMetrics) {
        val params = mutableMapOf<String, Any?>()
        params["type"] = metrics.type
        params["gecko_url"] = metrics.geckoUrl
        params["gecko_version"] = metrics.geckoVersion
        params["gecko_channel"] = metrics.cardId
        params["status"] = metrics.loadStatus
        params["is_offline"] = if (metrics.fromCache) 1 else 0
        params["is_required"] = if (metrics.fromPreload) 1 else 0
        params["is_first_load"] = if (metrics.prefetched) 1 else 2
        params["source"] = metrics.errorMessage
        params["container_type"] = metrics.tag
        params["is_refresh_first_screen_show"] = if (metrics.isPreDecoded) 1 else 0
        // opt_remove_live_plugin is sent only for a prefetched card whose tag is exactly "lynx".
        if (metrics.tag == "lynx" && metrics.prefetched) {
            val value = if (metrics.isPrefetchRequest) 1 else 0
            params["opt_remove_live_plugin"] = value
        }
        if (metrics.decodeStartTime > 0) {
            params["t_init_data_start"] = metrics.decodeStartTime
        }
        if (metrics.decodeEndTime > 0) {
            params["t_init_data_end"] = metrics.decodeEndTime
        }
        if (metrics.firstFrameTime > 0) {
            params["t_container_init_start"] = metrics.firstFrameTime
        }
        if (metrics.fetchStartTime > 0) {
            params["t_container_init_end"] = metrics.fetchStartTime
        }
        if (metrics.fetchEndTime > 0) {
            params["t_prepare_template_start"] = metrics.fetchEndTime
        }
        if (metrics.parseStartTime > 0) {
            params["t_prepare_template_end"] = metrics.parseStartTime
        }
        if (metrics.parseEndTime > 0) {
            params["t_create_lynx_view_start"] = metrics.parseEndTime
        }
        if (metrics.bindStartTime > 0) {
            params["t_create_lynx_view_end"] = metrics.bindStartTime
        }
        if (metrics.bindEndTime > 0) {
            params["t_load_template_start"] = metrics.bindEndTime
        }
        if (metrics.preDecodeTime > 0) {
            params["t_load_template_end"] = metrics.preDecodeTime
        }
        if (metrics.cacheTime > 0) {
            params["t_draw_end"] = metrics.cacheTime
        }
        // The two bind keys are added together only when both times are positive, so neither
        // appears on its own.
        if (metrics.renderStartTime > 0 && metrics.renderEndTime > 0) {
            params["t_cover_item_bind_start"] = metrics.renderStartTime
            params["t_cover_item_bind_end"] = metrics.renderEndTime
        }
        metrics.layoutKey?.let { params["super_item_type"] = it }
        metrics.errorDescription?.let { params["lynx_error"] = it }
        // The error code is sent as an Int.
        metrics.errorCodeValue?.let { params["error_code"] = it.toInt() }
        metrics.failReason?.let { params["error_msg"] = it }
        // Both flags are always present as 1 or 0.
        params["is_predecode"] = if (metrics.rendered) 1 else 0
        params["is_preload"] = if (metrics.hitCache) 1 else 0
        if (metrics.loadStartTime > 0) {
            params["t_update_start"] = metrics.loadStartTime
        }
        if (metrics.loadEndTime > 0) {
            params["t_update_end"] = metrics.loadEndTime
        }
        metrics.extraJson?.let { params["timing_api"] = it }
        // Merge order is the card's own extra map, then object extraParams, then traffic params,
        // with later sources replacing earlier keys.
        metrics.extraParamsMap?.let { params.putAll(it) }
        extraParams?.let { params.putAll(it) }
        params.putAll(MallTrafficParams.buildTrafficParams())
        if (metrics.type == "feed_recommend_video_card") {
        }
        EventLogger.report("rd_mixmall_perf_card_render", params)
    }
}
