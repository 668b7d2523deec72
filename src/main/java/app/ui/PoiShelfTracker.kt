/*
 * Builds tracking parameter maps for POI shelf stages and reports them through EventReporter. Each
 * method fills a fresh map and stores it in the volatile lastParams. reportLynxRenderEnd reports
 * only when bizName contains "product_shelf_lynx", and reportDataReturn only when instanceId does,
 * while reportRouteToPage only builds and stores its map. Each body runs inside runCatching, so an
 * exception is swallowed and any map stored before it stays in lastParams. The nested business and
 * technical common params are written as JSON strings.
 */
package app.ui

/**
 * POI 货架埋点参数构建与上报
 * - lynx_render_end、data_return：货架相关埋点
 * - route_to_page：页面跳转埋点参数
 */
internal object PoiShelfTracker {
    
    /** 最近一次构建的埋点参数 */
    @Volatile
    private var lastParams: Map<String, String?>? = null

    /**
     * 1) 货架 Lynx 渲染完成上报：lynx_render_end
     * 仅在 instance id 含 product_shelf_lynx 时上报
     */
    fun reportLynxRenderEnd(
        bizName: String?,
        instanceId: String?,
        stayTime: Long,
        refreshCode: String?,
        pageLeft: Int?,
        logId: String?,
        bizCommonParams: Map<String, String>?,
        techCommonParams: Map<String, String>?,
        scope: SearchTreeEntry?
    ) {
        runCatching {
            // runCatching is inline, so this return leaves the whole function. A bizName such as
            // "a_product_shelf_lynx_b" passes the check.
            if (bizName.isNullOrEmpty() || !bizName.contains("product_shelf_lynx")) return

            val params = mutableMapOf<String, String?>()
            
            // 货架模块参数
            PoiModuleParamsHelper.addModuleParams(params, scope)

            params["key"] = "lynx_render_end"
            // Here instance_id takes bizName and poi_id takes instanceId.
            params["instance_id"] = bizName ?: ""
            params["poi_id"] = instanceId ?: ""
            params["stay_time"] = stayTime.toString()
            // refresh_code may stay null, while most other missing fields become empty strings.
            params["refresh_code"] = refreshCode
            params["page_left"] = pageLeft?.toString() ?: ""
            params["log_id"] = logId ?: ""

            params["biz_common_params"] = bizCommonParams.toJsonString()
            params["tech_common_params"] = techCommonParams.toJsonString()

            lastParams = params
            // The render-end map is reported under the stage-track event name only.
            EventReporter.report("ttls_rd_poi_shelf_stage_track", lastParams, null)
        }
    }

    /**
     * 2) 构建页面跳转埋点参数：route_to_page
     */
    fun reportRouteToPage(
        poiId: String?,
        entranceInfo: String?,
        status: Int?,
        errorReason: String?,
        enterFrom: String?,
        enterMethod: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        startTimestamp: Long,
        isFirstEnterPage: Boolean?,
        isFirstEnterSamePoiPage: Boolean?
    ) {
        runCatching {
            val params = mutableMapOf<String, String?>()
            params["key"] = "route_to_page"
            params["biz"] = "poi_detail"
            params["poi_id"] = poiId ?: ""
            params["status"] = status?.toString() ?: ""
            params["error_reason"] = errorReason
            params["collect_info"] = entranceInfo ?: ""
            // stay_time is the time in milliseconds since startTimestamp: a start at 1000 with the
            // clock at 3500 gives "2500".
            params["stay_time"] = (System.currentTimeMillis() - startTimestamp).toString()

            // 业务字段公参
            params["biz_common_params"] = mutableMapOf<String, String>().apply {
                put("enter_from", enterFrom ?: "")
                put("enter_method", enterMethod ?: "")
                put("initial_poi_enter_from", initialPoiEnterFrom ?: "")
                put("initial_poi_enter_method", initialPoiEnterMethod ?: "")
            }.toJsonString()

            // 技术字段公参
            params["tech_common_params"] = mutableMapOf<String, String>().apply {
                // true maps to "0", false to "1" and null to "", and the same holds for
                // is_first_enter_same_poi_page.
                put("is_first_enter_page", when (isFirstEnterPage) {
                    true -> "0"
                    false -> "1"
                    else -> ""
                })
                put("is_first_enter_same_poi_page", when (isFirstEnterSamePoiPage) {
                    true -> "0"
                    false -> "1"
                    else -> ""
                })
            }.toJsonString()

            // Nothing is reported here; the map only replaces lastParams.
            lastParams = params
        }
    }

    /**
     * 3) 数据返回上报：data_return
     * 仅在 instanceId 含 product_shelf_lynx 时上报
     */
    fun reportDataReturn(
        biz: String?,
        instanceId: String?,
        duration: Long?,
        chunkDuration: Long?,
        pageLeft: Int?,
        refreshCode: String?,
        bizCommonParams: Map<String, Any?>?,
        stayTime: Long,
        logId: String?,
        netStatus: String?,
        hasShelfData: Boolean,
        chunkNums: Int,
        scope: SearchTreeEntry?
    ) {
        runCatching {
            // Values are read with toString, so a number such as 123 becomes "123", and missing
            // keys become empty strings below.
            val poiId = bizCommonParams?.get("poi_id")?.toString()
            val enterFrom = bizCommonParams?.get("enter_from")?.toString()
            val enterMethod = bizCommonParams?.get("enter_method")?.toString()
            val initialPoiEnterFrom = bizCommonParams?.get("initial_poi_enter_from")?.toString()
            val initialPoiEnterMethod = bizCommonParams?.get("initial_poi_enter_method")?.toString()
            val sessionId = bizCommonParams?.get("session_id")?.toString()
            val hasEnterPoi = bizCommonParams?.get("has_enter_poi")?.toString()
            val hasEnterSamePoi = bizCommonParams?.get("has_enter_same_poi")?.toString()

            val params = mutableMapOf<String, String?>()
            
            // 货架模块参数
            PoiModuleParamsHelper.addModuleParams(params, scope)

            params["key"] = "data_return"
            params["biz"] = biz ?: ""
            params["instance_id"] = instanceId ?: ""
            params["poi_id"] = poiId ?: ""
            // toString runs on the nullable value, so a null duration or chunkDuration is written
            // as the text "null", while a null pageLeft becomes "".
            params["duration"] = duration.toString()
            params["chunk_duration"] = chunkDuration.toString()
            params["page_left"] = pageLeft?.toString() ?: ""
            params["refresh_code"] = refreshCode
            params["biz_common_params"] = mutableMapOf<String, String>().apply {
                put("enter_from", enterFrom ?: "")
                put("enter_method", enterMethod ?: "")
                put("initial_poi_enter_from", initialPoiEnterFrom ?: "")
                put("initial_poi_enter_method", initialPoiEnterMethod ?: "")
            }.toJsonString()
            params["tech_common_params"] = mutableMapOf<String, String>().apply {
                put("session_id", sessionId ?: "")
                // Only the exact strings "true" and "false" map to "0" and "1"; any other value,
                // such as "TRUE", gives "".
                put("is_first_enter_page", when (hasEnterPoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
                put("is_first_enter_same_poi_page", when (hasEnterSamePoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
            }.toJsonString()
            params["stay_time"] = stayTime.toString()
            params["log_id"] = logId.orEmpty()
            params["net_status"] = netStatus
            // The boolean is written as "1" or "0".
            params["has_shelf_data"] = if (hasShelfData) "1" else "0"
            params["chunk_nums"] = chunkNums.toString()

            lastParams = params

            // The shelf check uses instanceId and runs after lastParams is stored, so the stored
            // map changes even when nothing is reported. The same map is sent under both event
            // names.
            if (StringParser.isNotEmpty(instanceId) && instanceId?.contains("product_shelf_lynx") == true) {
                EventReporter.report("ttls_rd_poi_shelf_data_return", lastParams, null)
                EventReporter.report("ttls_rd_poi_shelf_stage_track", lastParams, null)
            }
        }
    }
}
