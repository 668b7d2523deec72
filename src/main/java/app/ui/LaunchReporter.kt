/*
 * Builds and sends analytics events for a minis launch. Each report method fills a category map
 * (flags as 1/0, strings, codes) and, for timed events, a metric map, then passes both to
 * EventTracker7.reportEvent under an event name starting with tm_. Most methods also pass the maps
 * to PageTimelineStore.fillParams first. Most methods copy the schema's extra params in as well.
 * Startup package downloads are the one stateful path: reportDownloadPkgStart,
 * reportDownloadPkgResult (with isStartup) and recordStartupPkg fill the three private fields.
 * reportStartupDownloadPkgsResult then turns those fields into one summary event and resets them,
 * so it belongs after the per-package calls of one launch.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.fetcher.MinisH5ResourceFetcher
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reports minis launch, package download and runtime performance events.
 */
internal object LaunchReporter {
    /**
     * Summary map for the startup package download event. It is null until recordStartupPkg or a
     * startup reportDownloadPkgResult sets it, and reportStartupDownloadPkgsResult resets it to
     * null. recordStartupPkg only fills it when it is null, while reportDownloadPkgResult replaces
     * it on every startup call, so the last startup result wins.
     */
    private var startupPkgMap: HashMap<String, Any?>? = null
    /**
     * Filled only inside reportStartupDownloadPkgsResult, which copies every pkgStartObject entry
     * into it, serializes it into the detail field and then replaces it with an empty array.
     */
    private var startupDownloadArray = JSONArray()
    /**
     * Per-package startup timeline keyed by package name. reportDownloadPkgStart creates the entry
     * holding tm_download_pkg_start, and reportDownloadPkgResult adds tm_download_pkg_result to it
     * only if that entry already exists.
     */
    private var pkgStartObject = JSONObject()

    /**
     * Returns hot when HotLaunchCache.cacheMap contains the current schema's clientKey joined with
     * its ttmgInitModule; a null trace then never matters. buildString appends a null part as the
     * text null, so client key abc with a null module looks up abcnull. Otherwise the trace flags
     * decide, and a null trace gives cold.
     */
    private fun getLoadType(trace: MinisLoadPerfModel?): String {
        val key = buildString {
            append(MinisRecentInstances.currentSchemaData?.clientKey)
            append((MinisRecentInstances.currentSchemaData?.ttmgInitModule))
        }
        if (key in HotLaunchCache.cacheMap) {
            return "hot"
        }
        // later checks take precedence: relaunch over retry over hot/cold
        var loadType = if (trace?.isHotLaunch == true) "hot" else "cold"
        if (trace?.isRetry == true) {
            loadType = "retry"
        }
        if (trace?.isRelaunch == true) {
            loadType = "relaunch"
        }
        return loadType
    }

    /**
     * Reports one package's download outcome as 1/0 flags. With isStartup it also keeps this map
     * as startupPkgMap and stores a timestamped JSON copy under the package's entry in
     * pkgStartObject for the later summary.
     */
    fun reportDownloadPkgResult(
        data: SchemaParserData?,
        pkgName: String?,
        result: Boolean,
        downloadResult: Boolean,
        decompressResult: Boolean,
        errorMsg: String?,
        isStartup: Boolean
    ) {
        val categoryMap = HashMap<String, Any?>()
        categoryMap["pkg_name"] = pkgName
        categoryMap["download_result"] = if (downloadResult) 1 else 0
        categoryMap["decompress_result"] = if (decompressResult) 1 else 0
        categoryMap["result"] = if (result) 1 else 0
        categoryMap["error_msg"] = errorMsg
        categoryMap["is_startup"] = if (isStartup) 1 else 0
        if (isStartup) {
            // The map is stored by reference, so tm_timestamp and the extra params added below
            // also end up in startupPkgMap and from there in the summary event.
            startupPkgMap = categoryMap
            categoryMap["tm_timestamp"] = System.currentTimeMillis()
            // The JSON is parsed from the serialized string at this point, so it holds the fields
            // above but not the extra params added later. A null serialization falls back to an
            // empty object before the timestamp is put.
            val pkgJson = JSONObject(GsonHelper2.toJson(categoryMap) ?: "{}")
            pkgJson.put("tm_timestamp", System.currentTimeMillis())
            // optJSONObject gives null when reportDownloadPkgStart did not record this name as a
            // startup package, and the safe call then leaves the result out of the detail.
            val singleStartObj = pkgStartObject.optJSONObject(pkgName)
            singleStartObj?.put("tm_download_pkg_result", pkgJson)
        }
        // Extra params are copied after the fixed keys, so a param with the same name as a key set
        // above replaces it in the reported event.
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_download_pkg_result", categoryMap, null, null)
    }

    /**
     * Reports that a package download began. With isStartup it also creates or replaces this
     * package's entry in pkgStartObject; a later reportDownloadPkgResult fills that entry in and
     * reportStartupDownloadPkgsResult collects it.
     */
    fun reportDownloadPkgStart(
        data: SchemaParserData?,
        pkgName: String?,
        isStartup: Boolean,
        isPreload: Boolean,
        isCache: Boolean
    ) {
        val categoryMap = HashMap<String, Any?>()
        categoryMap["pkg_name"] = pkgName
        categoryMap["is_startup"] = if (isStartup) 1 else 0
        categoryMap["is_preload"] = if (isPreload) 1 else 0
        categoryMap["is_cache"] = if (isCache) 1 else 0
        if (isStartup) {
            val singleObj = JSONObject()
            val innerObj = JSONObject()
            innerObj.put("pkg_name", pkgName)
            innerObj.put("tm_timestamp", System.currentTimeMillis())
            singleObj.put("tm_download_pkg_start", innerObj)
            pkgStartObject.put(pkgName, singleObj)
        }
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_download_pkg_start", categoryMap, null, null)
    }

    fun reportEnter(data: SchemaParserData?) {
        val categoryMap = HashMap<String, Any?>()
        // fillParams runs before the extra params are copied, so an extra param with the same name
        // replaces anything fillParams may have put in the map.
        PageTimelineStore.instance.fillParams("tm_enter", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_enter", categoryMap, null, null)
    }

    fun reportInitNativeRuntimeResult(data: SchemaParserData?, result: Boolean, errorMsg: String?) {
        val categoryMap = HashMap<String, Any?>()
        categoryMap["result"] = if (result) 1 else 0
        categoryMap["error_msg"] = errorMsg
        PageTimelineStore.instance.fillParams("tm_init_native_runtime_result", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_init_native_runtime_result", categoryMap, null, null)
    }

    /**
     * Has no SchemaParserData argument; it rebuilds the extra params by parsing url into a fresh
     * SchemaParserData. A null or empty url, or any exception while parsing, just leaves those
     * params out.
     */
    fun reportLinkFetchResult(duration: Long, minisStatus: Int, errorCode: Int, url: String?, isSuccess: Boolean, minisId: String?) {
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        if (!url.isNullOrEmpty()) {
            try {
                val uri = UriProtector.parse(url)
                val schemaParserData = SchemaParserData()
                schemaParserData.parseSchemaUri(uri)
                schemaParserData.extraParams.forEach { (title, content) ->
                    categoryMap[title] = content
                }
            } catch (e: Exception) {
                // malformed url: report without the schema params
            }
        }
        // These fixed keys are written after the parsed params, so they win over same-named schema
        // params. A null minisId is sent as an empty string.
        categoryMap["is_success"] = if (isSuccess) 1 else 0
        categoryMap["minis_status"] = minisStatus
        categoryMap["error_code"] = errorCode
        categoryMap["minis_id"] = minisId ?: ""
        metricMap["duration"] = duration
        EventTracker7.reportEvent("tm_link_fetch_result", categoryMap, metricMap, null)
    }

    /**
     * Reports per-stage start offsets and durations from the trace. Extra params are copied first
     * here, so the computed keys override them, except load_type, which is only computed when the
     * params did not supply one.
     */
    fun reportLoadPerf(trace: MinisLoadPerfModel?, data: SchemaParserData?) {
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        categoryMap["result"] = if (trace?.isSuccess == true) 1 else 0
        if (categoryMap["load_type"] == null) {
            categoryMap["load_type"] = getLoadType(trace)
        }
        val schemaHandlerStage = trace?.getStage(Stage.SCHEMA_HANDLER)
        val containerActivityCreateStage = trace?.getStage(Stage.ACTIVITY_CREATE)
        val containerMetaLoadStage = trace?.getStage(Stage.META_LOAD) as? MetaLoadStageInfo
        val containerInitWebviewStage = trace?.getStage(Stage.WEBVIEW_INIT)
        val containerPreUrlFetchStage = trace?.getStage(Stage.FETCH_LINK)
        val webviewContainerLoadUrlStage = trace?.getStage(Stage.WEBVIEW_LOAD) as? WebviewLoadStageInfo
        val isMgStream = StreamTypeChecker.isMgStream(data?.clientKey)
        // Each start offset is taken from getDurationIntervalFromUserFlow with
        // trace.flowStartTime, or 0 when the trace is null. A missing trace, or a stage that is
        // missing or fails its cast, reports 0 for both start and duration.
        metricMap["decode_schema_start"] = schemaHandlerStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
        metricMap["decode_schema_duration"] = schemaHandlerStage?.duration ?: 0L
        metricMap["container_init_start"] = containerActivityCreateStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
        metricMap["container_init_duration"] = containerActivityCreateStage?.duration ?: 0L
        metricMap["fetch_meta_start"] = containerMetaLoadStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
        metricMap["fetch_meta_duration"] = containerMetaLoadStage?.duration ?: 0L
        categoryMap["has_meta_cache"] = if (containerMetaLoadStage?.hasMetaCache == true) 1 else 0
        metricMap["webview_init_start"] = containerInitWebviewStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
        metricMap["webview_init_duration"] = containerInitWebviewStage?.duration ?: 0L
        metricMap["fetch_link_info_start"] = containerPreUrlFetchStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
        metricMap["fetch_link_info_duration"] = containerPreUrlFetchStage?.duration ?: 0L
        // StreamTypeChecker classifies the client key. MG streams are measured through the main
        // frame and iframe stages; other streams use the single WEBVIEW_LOAD stage for load_url_*.
        if (isMgStream) {
            val mainFrameLoadStage = trace?.getStage(Stage.MAIN_FRAME_LOAD) as? MainFrameLoadStageInfo
            metricMap["load_mainframe_start"] = mainFrameLoadStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
            metricMap["load_mainframe_duration"] = mainFrameLoadStage?.duration ?: 0L
            categoryMap["has_mainframe_preload"] = if (mainFrameLoadStage?.hasMainFramePreload == true) 1 else 0
            categoryMap["has_mainframe_source_cache"] = if (mainFrameLoadStage?.hasMainFrameSourceCache == true) 1 else 0
            val iframeLoadStage = trace?.getStage(Stage.IFRAME_LOAD)
            metricMap["load_iframe_start"] = iframeLoadStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
            metricMap["load_iframe_duration"] = iframeLoadStage?.duration ?: 0L
        } else {
            metricMap["load_url_start"] = webviewContainerLoadUrlStage?.getDurationIntervalFromUserFlow(trace?.flowStartTime ?: 0) ?: 0L
            metricMap["load_url_duration"] = webviewContainerLoadUrlStage?.duration ?: 0L
        }
        // The redirect and cache fields come from the WEBVIEW_LOAD stage in both branches. They
        // fall back to 0 when that stage is missing or is not a WebviewLoadStageInfo.
        categoryMap["redirect"] = if (webviewContainerLoadUrlStage?.hasRedirect == true) 1 else 0
        categoryMap["has_resource_cache"] = if (webviewContainerLoadUrlStage?.hasResourceCache == true) 1 else 0
        categoryMap["cached_resource_ratio"] = webviewContainerLoadUrlStage?.hitCacheRatio ?: 0
        categoryMap["hit_resource_count"] = webviewContainerLoadUrlStage?.hitCacheCount ?: 0
        categoryMap["total_resource_count"] = webviewContainerLoadUrlStage?.totalCacheCount ?: 0
        // Non-MG streams report load_resource_* as constant zeros, while MG streams leave both
        // keys out.
        if (!isMgStream) {
            metricMap["load_resource_start"] = 0L
            metricMap["load_resource_duration"] = 0L
        }
        // A null trace or a null error code is reported as -1.
        categoryMap["error_code"] = trace?.errorCode ?: -1
        metricMap["load_duration"] = trace?.duration ?: 0L
        EventTracker7.reportEvent("tm_load_perf", categoryMap, metricMap, null)
    }

    /**
     * Reports the final load outcome with values in three layers. The extra map goes in first,
     * then computed keys override it, then data's extra params are added via putAll and override
     * both. load_type is computed only when extra did not provide it.
     */
    fun reportLoadResult(trace: MinisLoadPerfModel?, data: SchemaParserData?, extra: Map<String, Any?>?) {
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        extra?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        categoryMap["result"] = if (trace?.isSuccess == true) 1 else 0
        if (categoryMap["load_type"] == null) {
            categoryMap["load_type"] = getLoadType(trace)
        }
        val webviewContainerMetaLoadStage = trace?.getStage(Stage.META_LOAD) as? MetaLoadStageInfo
        categoryMap["has_meta_cache"] = if (webviewContainerMetaLoadStage?.hasMetaCache == true) 1 else 0

        // The cast yields null when the stage is absent or of another type, which turns redirect,
        // the non-native has_resource_cache and cached_resource_ratio into 0.
        val webviewLoadUrl = trace?.getStage(Stage.WEBVIEW_LOAD) as? WebviewLoadStageInfo

        categoryMap["redirect"] = if (webviewLoadUrl?.hasRedirect == true) 1 else 0
        // 原生游戏走包内资源判断
        if (data?.isNativeGame == true) {
            categoryMap["has_resource_cache"] = if (data?.hasNativeResource == true) 1 else 0
        } else {
            categoryMap["has_resource_cache"] = if (webviewLoadUrl?.hasResourceCache == true) 1 else 0
        }
        categoryMap["cached_resource_ratio"] = webviewLoadUrl?.hitCacheRatio ?: 0
        metricMap["duration"] = trace?.duration ?: 0L
        categoryMap["error_code"] = trace?.errorCode ?: -1
        // jssdk_version is an empty string when GameRuntimeLoader has no current SDK info.
        categoryMap["jssdk_version"] = GameRuntimeLoader.currentJsSdkInfo()?.sdkVersion ?: ""
        // The timeline store receives this event's maps, then the schema's extra params via
        // mergeCategory. Only after that is flushPageTimeline(false) called, and the event itself
        // is sent last.
        PageTimelineStore.instance.fillParams("tm_load_result", categoryMap, metricMap, null)
        data?.extraParams?.let {
            PageTimelineStore.instance.mergeCategory(it)
            categoryMap.putAll(it)
        }
        PageTimelineStore.instance.flushPageTimeline(false)
        EventTracker7.reportEvent("tm_load_result", categoryMap, metricMap, null)
    }

    /**
     * Reports whether the ship so was already installed and whether loading it succeeded, as 1/0
     * flags with an optional error message. reportLoadVmsdkSo below has the same shape under its
     * own event name.
     */
    fun reportLoadShipSo(
        data: SchemaParserData?,
        hasInstalled: Boolean,
        result: Boolean,
        errorMsg: String?
    ) {
        val categoryMap = HashMap<String, Any?>()
        categoryMap["has_installed"] = if (hasInstalled) 1 else 0
        categoryMap["result"] = if (result) 1 else 0
        categoryMap["error_msg"] = errorMsg
        PageTimelineStore.instance.fillParams("tm_load_ship_so", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_load_ship_so", categoryMap, null, null)
    }

    fun reportLoadStart(data: SchemaParserData?) {
        val categoryMap = HashMap<String, Any?>()

        // 将自定义 Fetcher 注册到 Forest SDK
        ResourceServiceProvider.getService(null, false)?.forest?.registerCustomFetcher(
            "MinisH5ResourceFetcher", MinisH5ResourceFetcher::class.java
        )
        // The fetcher registration above is skipped when the service or its forest is null, and
        // the method still marks the load started and sends the event. This happens on every call,
        // not only the first.
        MinisLoadState.loadStarted = true
        PageTimelineStore.instance.fillParams("tm_load_start", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_load_start", categoryMap, null, null)
    }

    fun reportLoadVmsdkSo(
        data: SchemaParserData?,
        hasInstalled: Boolean,
        result: Boolean,
        errorMsg: String?
    ) {
        val categoryMap = HashMap<String, Any?>()
        categoryMap["has_installed"] = if (hasInstalled) 1 else 0
        categoryMap["result"] = if (result) 1 else 0
        categoryMap["error_msg"] = errorMsg
        PageTimelineStore.instance.fillParams("tm_load_vmsdk_so", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_load_vmsdk_so", categoryMap, null, null)
    }

    fun reportMetaFetchResult(
        isSuccess: Boolean,
        minisStatus: Int,
        errorCode: Int,
        duration: Long,
        data: SchemaParserData?
    ) {
        // The success flag, status and code go in the category map; the caller-measured duration
        // is the only metric.
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        categoryMap["is_success"] = if (isSuccess) 1 else 0
        categoryMap["minis_status"] = minisStatus
        categoryMap["error_code"] = errorCode
        metricMap["duration"] = duration
        PageTimelineStore.instance.fillParams("tm_meta_fetch_result", categoryMap, metricMap, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_meta_fetch_result", categoryMap, metricMap, null)
    }

    fun reportSchemaDecodeResult(duration: Long, data: SchemaParserData?) {
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        // result is always reported as 1; this method has no failure variant.
        categoryMap["result"] = 1
        metricMap["duration"] = duration
        PageTimelineStore.instance.fillParams(
            "tm_schema_decode_result",
            categoryMap,
            metricMap,
            null
        )
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_schema_decode_result", categoryMap, metricMap, null)
    }

    /**
     * Builds the one summary event for the startup package downloads from the shared state, then
     * clears all three fields. If no startup package was recorded, a default success map with no
     * pkg_name or tm_timestamp is used.
     */
    fun reportStartupDownloadPkgsResult(data: SchemaParserData?) {
        var pkgStartDetail = startupPkgMap
        // Each entry of pkgStartObject, in the order keys() returns them, is appended to
        // startupDownloadArray and sent as a single JSON string under detail.
        pkgStartObject.keys().forEach { pkgName ->
            val pkgObject: JSONObject? = pkgStartObject.optJSONObject(pkgName)
            startupDownloadArray.put(pkgObject)
        }
        if (pkgStartDetail == null) {
            pkgStartDetail = HashMap()
            pkgStartDetail["download_result"] = 1
            pkgStartDetail["decompress_result"] = 1
            pkgStartDetail["result"] = 1
            pkgStartDetail["error_msg"] = ""
            pkgStartDetail["is_startup"] = 1
        }
        pkgStartDetail["detail"] = startupDownloadArray.toString()
        // result is stored as the Int 1 or 0, so the cast matches. On success pkg_name is dropped;
        // when startupPkgMap is set it is the same map as pkgStartDetail. On failure pkg_name is
        // copied to error_pkg_name and the stage is named: download_result 0 gives download,
        // otherwise decompress. For example, download 1, decompress 0 and result 0 gives
        // decompress.
        if (pkgStartDetail["result"] as? Int == 1) {
            startupPkgMap?.remove("pkg_name")
        } else {
            // 格式化开启一个小程序的下载包数据
            pkgStartDetail["error_pkg_name"] = pkgStartDetail["pkg_name"] as? String ?: ""
            if (pkgStartDetail["download_result"] as? Int == 0) {
                pkgStartDetail["error_pkg_stage"] = "download"
            } else {
                pkgStartDetail["error_pkg_stage"] = "decompress"
            }
        }
        // tm_timestamp is the Long stored by recordStartupPkg or reportDownloadPkgResult. The
        // default map has none, so null is passed to both calls.
        PageTimelineStore.instance.fillParams("tm_startup_download_pkgs_result", pkgStartDetail, null, pkgStartDetail["tm_timestamp"] as? Long)
        data?.extraParams?.forEach { (title, content) ->
            pkgStartDetail[title] = content
        }
        EventTracker7.reportEvent("tm_startup_download_pkgs_result", pkgStartDetail, null, pkgStartDetail["tm_timestamp"] as? Long)
        // Resetting here ends one startup cycle; per-package calls made afterwards build a new
        // pkgStartObject and startupPkgMap.
        pkgStartObject = JSONObject()
        startupDownloadArray = JSONArray()
        startupPkgMap = null
    }

    fun reportStartupDownloadPkgsStart(data: SchemaParserData?) {
        val categoryMap = HashMap<String, Any?>()
        PageTimelineStore.instance.fillParams("tm_startup_download_pkgs_start", categoryMap, null, null)
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        EventTracker7.reportEvent("tm_startup_download_pkgs_start", categoryMap, null, null)
    }

    /**
     * Reports runtime sampling values rounded to two decimals. The CPU and GPU rates are
     * multiplied by 100, so 0.5 is sent as 50.0, while fps and memory_usage keep the unit they
     * arrive in.
     */
    fun reportRuntimePerf(
        data: SchemaParserData?,
        fps: Double,
        cpuUsageRate: Double,
        cpuAvgUsageRate: Double,
        cpuCoreNum: Int,
        gpuUsageRate: Double,
        memoryUsage: Double
    ) {
        val categoryMap = HashMap<String, Any?>()
        val metricMap = HashMap<String, Any?>()
        data?.extraParams?.forEach { (title, content) ->
            categoryMap[title] = content
        }
        // NaN and infinite inputs become 0.0 because the BigDecimal(Double) constructor throws
        // NumberFormatException for them.
        val resultFPS = if (fps.isNaN() || fps.isInfinite()) 0.0 else fps
        val resultCPUUsageRate = if (cpuUsageRate.isNaN() || cpuUsageRate.isInfinite()) 0.0 else cpuUsageRate
        val resultCPUAvgUsageRate = if (cpuAvgUsageRate.isNaN() || cpuAvgUsageRate.isInfinite()) 0.0 else cpuAvgUsageRate
        val resultGPUUsageRate = if (gpuUsageRate.isNaN() || gpuUsageRate.isInfinite()) 0.0 else gpuUsageRate
        val resultMemoryUsage = if (memoryUsage.isNaN() || memoryUsage.isInfinite()) 0.0 else memoryUsage

        // BigDecimal(Double) takes the exact binary value and HALF_UP rounds that, so 59.996 gives
        // 60.0. A value that prints as x.xx5 can still round down when its binary form sits just
        // below it.
        metricMap["fps"] = BigDecimal(resultFPS).setScale(2, RoundingMode.HALF_UP).toDouble()
        metricMap["cpu_usage_rate"] = BigDecimal(resultCPUUsageRate * 100.0).setScale(2, RoundingMode.HALF_UP).toDouble()
        metricMap["cpu_avg_usage_rate"] = BigDecimal(resultCPUAvgUsageRate * 100.0).setScale(2, RoundingMode.HALF_UP).toDouble()
        metricMap["cpu_core_num"] = cpuCoreNum
        metricMap["gpu_usage_rate"] = BigDecimal(resultGPUUsageRate * 100.0).setScale(2, RoundingMode.HALF_UP).toDouble()
        metricMap["memory_usage"] = BigDecimal(resultMemoryUsage).setScale(2, RoundingMode.HALF_UP).toDouble()
        EventTracker7.reportEvent("tm_runtime_perf", categoryMap, metricMap, null)
    }

    /**
     * Sets a default success summary for pkgName only when none exists yet. The first recorded
     * package stays until a startup reportDownloadPkgResult replaces the map or
     * reportStartupDownloadPkgsResult clears it.
     */
    fun recordStartupPkg(pkgName: String?) {
        if (this.startupPkgMap == null) {
            val categoryMap = HashMap<String, Any?>()
            categoryMap["pkg_name"] = pkgName
            categoryMap["download_result"] = 1
            categoryMap["decompress_result"] = 1
            categoryMap["result"] = 1
            categoryMap["error_msg"] = ""
            categoryMap["is_startup"] = 1
            categoryMap["tm_timestamp"] = System.currentTimeMillis()
            startupPkgMap = categoryMap
        }
    }
}
