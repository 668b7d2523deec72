/*
 * Turns a route intent into a PDP launch. routePdp reads the intent's extras into query, order,
 * track, visit-report and pre-render maps, rewrites many tracking fields, works out panel heights,
 * and packs it all into IPdpStarter.PdpEnterParam. Timings are kept under a fresh trace id in
 * PerfTrackerRegistry, and an intercept event is reported. Unless the shared loader saw a route
 * less than a second earlier, it then starts head-image loading and preloading, and either opens
 * the page or waits for a prefetch. State shared across calls lives on PdpStarterHolder.pdpLoader,
 * PdpLoader.lineupRoomId and TimingHolder.
 */
package app.ui

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.coroutineScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.RouteIntent
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECMallLivePdpAccurateModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSearchLivePdpAccurateModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpFunctionSettings
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.eclive.IECLiveDependencyService
import com.ss.android.ugc.aweme.ecommercelive.audience.common.saas.ECLiveDependencyService
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * PDP 路由：解析 Intent 参数，组装 PdpEnterParam 并发起商品详情页跳转。
 */
object PdpRouter {

    // Intent extra 中容器参数的 key
    private const val CONTAINER_PARAMS = "container_params"

    /**
     * 读取 Intent 的字符串 extra，读取异常时返回 null。
     */
    fun Intent?.safeStringExtra(name: String): String? = try { this?.getStringExtra(name) } catch (e: Exception) { null }

    /**
     * Returns null when the container_params extra is missing or empty, or when any step throws;
     * errors are reported first. Otherwise it maps each object of the JSON array through
     * parseContainerParam, in array order.
     */
    fun getContainerParams(intent: Intent?): List<ManifestParamInfo>? {
        return try {
            val containerParamStr = intent.safeStringExtra(CONTAINER_PARAMS)
            if (containerParamStr.isNullOrEmpty()) return null
            val arr = JSONArray(containerParamStr)
            (0 until arr.length()).map { i -> parseContainerParam(JSONArrayProtectorUtils.getJSONObject(arr, i)) }
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            null
        }
    }

    /**
     * PDP 页面拦截埋点上报。
     */
    fun reportPageIntercept(pageNameAfterRoute: String, reportParams: Map<String, Any?>) {
        // Any failure while building or sending the event is caught and passed to ErrorReporter,
        // so reporting can never break the routing that calls it.
        runCatching {
            val eventReporter = EventReporter
            val logOb = JSONObject().apply {
                put("page_name", pageNameAfterRoute)
                put("rd_pdp_monitor_version", "v4190")
                // Caller entries are added after the two fixed fields, so a caller key named
                // page_name or rd_pdp_monitor_version replaces the fixed value.
                reportParams.forEach { (k, v) -> putNullable(k, v) }
            }
            eventReporter.reportEvent("tiktokec_rd_pdp_page_intercept", logOb)
        }.onFailure { ErrorReporter.reportError(it) }
    }

    /**
     * Route jump entry: single PDP route.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun routePdp(intent: RouteIntent, routeName: String, sourceType: Int?, context: HostActivity) {
        // Each route gets its own UUID trace id and a fresh PerfTracker under it. The same id is
        // later passed into the enter param so the page can find its tracker.
        val traceId = UuidUtil.getRandomUuid()
        PerfTrackerRegistry.trackers.put(traceId, PerfTracker())
        PerfTrackerRegistry.getTracker(traceId)?.apply {
            val clickTime = intent.extra.safeStringExtra("start_click_time")?.toLongOrNull()
            // The TTI start and click-time marks are written only while ttiStarted is false, so
            // they are not overwritten once TTI tracking has begun.
            if (!ttiStarted.get()) {
                putCurrentTime("t_online_data_tti_start", false)
                putValue(clickTime, "t_start_click_time", false)
            }
            putCurrentTime("t_router_start", false)
            putCurrentTime("t_config_router_params_start", false)
        }

        val bundle = intent.extra
        // The request params are copied into a ConcurrentHashMap, so later writes such as
        // is_from_follow go to a mutable copy. A missing map gives an empty one.
        val queryParams = JsonMapUtils.getMapFromIntent(bundle, "requestParams")
            ?.let { ConcurrentHashMap<String, Any>(it) } ?: ConcurrentHashMap<String, Any>()
        // product_id is expected as a list whose first element is a String. A missing key, an
        // empty list or any other shape throws, and the result is "".
        val productId = try {
            (queryParams["product_id"] as List<*>)[0] as String
        } catch (e: Exception) {
            ""
        }
        val btmToken = bundle.safeStringExtra("source_btm_token")
        val selectedLocationId = queryParams["selected_address_id"] as? String
        val orderRequestParams =
            JsonMapUtils.getMapFromIntent(bundle, "orderRequestParams") ?: hashMapOf<String, Any>()
        // trackParams stays null when the extra is absent, and every later tracking edit uses ?.
        // so it is silently skipped in that case. page_name is dropped from the copy.
        val trackParams = JsonMapUtils.getMapFromIntent(bundle, "trackParams")?.let { ConcurrentHashMap<String, Any>(it) }
        trackParams?.remove("page_name")
        val pdpPipeParams = bundle.safeStringExtra("pdp_pipe_params")
        val visitReportParams = JsonMapUtils.getMapFromIntent(bundle, "visitReportParams")
        // The chain_key extra is read directly first. Only if it is absent is the query parameter
        // of the same name taken from params_url, and everything is null when the intent itself is
        // null.
        val chainKey: String? = bundle?.let { b ->
            b.safeStringExtra("chain_key") ?: b.safeStringExtra("params_url")?.let { url ->
                UriProtector.parse(url)?.getQueryParamCompat("chain_key")
            }
        }
        val productEnterContext =
            JsonMapUtils.getMapFromIntent(bundle, "product_enter_context")

        // String.toBoolean is true only for "true", ignoring case, so any other text or a missing
        // extra gives false. A non-numeric auto-add count becomes 0.
        val fullScreen = bundle.safeStringExtra("fullScreen")?.toBoolean() ?: false
        val autoAddCount = bundle.safeStringExtra("auto_add_to_cart")?.toIntOrNull() ?: 0
        val previousPageId = bundle.safeStringExtra("previous_page_id")
        // Parses checked_spec_ids as a JSON array and decodes each element as a String through
        // Gson. If the extra is missing or is not a JSON array, the JSONArray constructor throws
        // and the whole list becomes null.
        val checkedSpecIds: ArrayList<String>? = try {
            val jsonArray = JSONArray(bundle.safeStringExtra("checked_spec_ids"))
            val items = ArrayList<String>()
            val len = jsonArray.length()
            for (i in 0 until len) {
                val item = jsonArray[i].toString()
                val specId = try {
                    val gson = JsonMapUtils.getGson()
                    val config = ServiceLocator.getHostConfig()
                    // When the host config sets useTypeOf, the target type comes from typeOf;
                    // otherwise it comes from an anonymous TypeToken. Both describe String.
                    val type: Type = if (config != null && config.useTypeOf) {
                        typeOf<String>().javaType
                    } else {
                        object : TypeToken<String>() {}.type
                    }
                    val parsed: Any? = gson.fromJson(item, type)
                    // An element that decodes to something other than a String, or whose parse
                    // throws s, is skipped with continue. Any other exception escapes to the outer
                    // catch and nulls the whole list.
                    parsed as? String ?: continue
                } catch (e: s) {
                    continue
                }
                items.add(specId)
            }
            items
        } catch (e: Exception) {
            null
        }
        val isIMShare = bundle.safeStringExtra("isIMShare")?.toBoolean() ?: false
        val trackId = bundle.safeStringExtra("track_id") ?: ""

        // This stays a nullable Boolean: it is null when the intent is null and false when the
        // extra is absent. That is why the checks compare with == true.
        val isVideoAnchor = bundle?.getBooleanExtra("video_anchor", false)
        val isFromFollow = bundle.safeStringExtra("is_from_follow")?.toBoolean() ?: false
        if (isVideoAnchor == true && trackParams != null) {
            trackParams["track_id"] = trackId
        }
        if (isFromFollow) {
            queryParams["is_from_follow"] = isFromFollow
        }
        // Every tracked route is marked with purchase_path "normal".
        trackParams?.apply {
            put("purchase_path", "normal")
        }

        trackParams?.let { params ->
            if (!params.containsKey("enter_from_info") && params.containsKey("enter_from_merge")) {
                params["enter_from_info"] = params["enter_from_merge"] ?: ""
            }

            // 仅当 toggle 开启时，才进行跨页面透传合并
            if (SearchTrackingToPdpFlag.isSearchTrackingToPdpEnabled()) {
                // 从 PageSourceProvider 获取跨页面透传键并合并到 trackParams
                val crossKeys = PdpTrackKeys.keys()
                // Cross-page source values are merged into the track params. Empty or null values
                // never overwrite anything.
                PageSourceProvider.getSourceParams(*crossKeys)?.forEach { (key, value) ->
                    if (key == "search_pre_product_id") {
                        if (value != null && value.isNotEmpty()) {
                            // search_pre_product_id holds a JSON list of strings, which is joined
                            // with commas. For example ["11","22"] becomes "11,22". A parse that
                            // throws s or gives a non-list yields "".
                            val preProductId = try {
                                val gson = JsonMapUtils.getGson()
                                val config = ServiceLocator.getHostConfig()
                                val type: Type = if (config != null && config.useTypeOf) {
                                    typeOf<MutableList<String>>().javaType
                                } else {
                                    object : TypeToken<MutableList<String>>() {}.type
                                }
                                val originStrArray: Any? = GsonProtectorUtils.fromJson(gson, value, type)
                                (originStrArray as? MutableList<String>)?.joinToString(",") ?: ""
                            } catch (e: s) {
                                ""
                            }
                            params[key] = preProductId
                        }
                    } else if (EcomSearchSwitch.isEnabled() && (key == "search_id" || key == "search_result_id")) {
                        // 以 params 中已有且有效的值为主，不覆盖；
                        // 仅当 params 缺失或无效时，才用 value 兜底。
                        val existing = params[key]
                        // With the search switch on, search_id and search_result_id keep an
                        // existing value that hasSearchId accepts. The cross-page value is used
                        // only when the existing one is missing or rejected.
                        if (!EcomSearchSwitch.hasSearchId(existing?.toString())) {
                            if (value != null && value.isNotEmpty()) {
                                params[key] = value
                            }
                        } // else 保留 params 中已有的值
                    } else if (value != null && value.isNotEmpty()) {
                        params[key] = value
                    }
                }
            }

            // Affiliate links override enter_from_info after the cross-page merge. The IM-share
            // block below runs later, so its product_share_im value wins when both apply.
            if (chainKey != null) {
                params["enter_from_info"] = "affiliate_links"
            }

            if (isIMShare) {
                params["source_page_type"] = ""
                params["entrance_form"] = "product_share_card"
                params["enter_from_info"] = "product_share_im"
                params.remove("EVENT_ORIGIN_FEATURE")
                params.remove("page_name")
            }

            val inflowScene = PageSourceProvider.getSourceValue("ec_inflow_scene")
            if (inflowScene != null && TextChecks.isNotEmpty(inflowScene)) {
                // For ecom_search inflow with is_inner "1", a rank_inner string that parses to a
                // positive Int replaces search_result_id with source_content_id and drops
                // list_item_id. For example "3" applies the change, while "0", "x" or a non-String
                // value leave the params untouched.
                if (inflowScene == "ecom_search") {
                    if (params["is_inner"] == "1") {
                        val rankInner = when (val rank = params["rank_inner"]) {
                            is String -> rank.toIntOrNull()
                            else -> null
                        }

                        if (rankInner != null && rankInner > 0) {
                            params.remove("list_item_id")
                            val sourceContentId = params["source_content_id"]?.toString() ?: ""
                            params["search_result_id"] = sourceContentId
                        }
                    }
                }
            }
            if (params["entrance_info"] is String) {
                val entranceInfoStr = params["entrance_info"]?.toString()
                // The contains test is a plain substring check on the raw text. It runs only when
                // search_id is not yet in the params, so an existing search_id is never replaced
                // from entrance_info.
                if (!params.containsKey("search_id") && entranceInfoStr != null && entranceInfoStr.contains("search_id")) {
                    val entranceInfoMap = try {
                        val gson = JsonMapUtils.getGson()
                        val config = ServiceLocator.getHostConfig()
                        val type: Type = if (config != null && config.useTypeOf) {
                            typeOf<Map<String, Any>>().javaType
                        } else {
                            object : TypeToken<Map<String, Any>>() {}.type
                        }
                        val parsed: Any? = GsonProtectorUtils.fromJson(gson, entranceInfoStr, type)
                        parsed as? Map<String, Any>
                    } catch (e: s) {
                        null
                    }

                    // Once this branch is taken, search_id and search_result_id are always
                    // written, as "" when the parse failed or the key is missing. search_entrance
                    // is written only when the parsed map has it.
                    val searchId = entranceInfoMap?.get("search_id")?.toString() ?: ""
                    params["search_id"] = searchId
                    val searchResultId = entranceInfoMap?.get("search_result_id")?.toString() ?: ""
                    params["search_result_id"] = searchResultId

                    if (entranceInfoMap != null && entranceInfoMap.containsKey("search_entrance")) {
                        val searchEntrance = entranceInfoMap["search_entrance"]?.toString() ?: ""
                        params["search_entrance"] = searchEntrance
                    }
                }
            }
            // The incoming entrance_info is always dropped here, then rebuilt below as JSON of the
            // whole track map.
            params.remove("entrance_info")

            if ("live" == params["source_page_type"]) {
                // Both branches call ensureInitialized. The gated branch builds the live
                // dependency service through a factory and reports how long that took and whether
                // it returned a service. The other branch looks it up in the service registry.
                val roomInfo: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.ensureInitialized()
                    val start = SystemClock.elapsedRealtime()
                    val s = ECLiveDependencyService.createIECLiveDependencyServicebyMonsterPlugin(false)
                    val hit = s != null
                    EcomSaasReporter.reportLiveService(
                        start,
                        1,
                        IECLiveDependencyService::class.java.name,
                        s?.javaClass?.name,
                        hit
                    )
                    s
                } else {
                    ServiceLocator.ensureInitialized()
                    ServiceLocator.serviceRegistry.getService(IECLiveDependencyService::class.java)
                }
                (roomInfo as? IECLiveDependencyService)?.getRoomInfo()?.let { params.putAll(it) }
            }

            // The serialized map holds the params as they stand at this point, including any live
            // room info. The keys added afterwards (ad_id, creative_id, the two start times,
            // origin_product_id, request_id) are not part of it.
            params["entrance_info"] = JsonMapUtils.toJson(params)

            val entranceForm = params["entrance_form"]
            if (entranceForm != null) {
                // entrance_form is mirrored into the visit-report params. This is skipped when
                // that map is null.
                visitReportParams?.put("entrance_form", entranceForm)
            }

            val effectAdInfo = JsonMapUtils.getMapFromMap("effect_ad_extra", params)
            // When effect_ad_extra is non-empty, ad_id is copied from it, and creative_id is taken
            // from its "value" entry; either defaults to "".
            if (effectAdInfo?.isNotEmpty() == true) {
                params["ad_id"] = effectAdInfo["ad_id"] ?: ""
                params["creative_id"] = effectAdInfo["value"] ?: ""
            }
            params.put("click_product_start_time", SystemClock.elapsedRealtime())
        }

        // With no click_scene_start_time extra, or a null intent, the current elapsed realtime is
        // used as text. If parseLong then fails, the error is reported and the current time is
        // stored instead.
        val clickSceneStartTimeStr = bundle?.safeStringExtra("click_scene_start_time")
            ?: SystemClock.elapsedRealtime().toString()
        trackParams?.apply {
            try {
                put("click_scene_start_time", CastLongProtector.parseLong(clickSceneStartTimeStr))
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                put("click_scene_start_time", SystemClock.elapsedRealtime())
            }
        }

        trackParams?.apply {
            // origin_product_id defaults to the parsed productId, which may be "". This is skipped
            // when the key already exists or source_page_type is "shop".
            if (!containsKey("origin_product_id") && (get("source_page_type") != "shop")) {
                put("origin_product_id", productId)
            }
        }

        val collapsedHeight = bundle?.safeStringExtra("collapsedHeight")?.toFloatOrNull()
        val expandHeight = bundle?.safeStringExtra("expandHeight")?.toFloatOrNull()
        val collapsible = bundle?.safeStringExtra("collapsible")?.toBoolean()
        // playerControl defaults to true for a null intent or a missing extra. cacheKey and
        // requestId default to "".
        val playerControl =
            if (bundle == null) true else bundle.safeStringExtra("player_control")?.toBoolean() ?: true
        val cacheKey =
            if (bundle == null) "" else bundle.safeStringExtra("pdp_cache_key") ?: ""
        val requestId = bundle.safeStringExtra("request_id") ?: ""

        val enterFromViewName = bundle?.safeStringExtra("enter_view_name")
        // preParams always receive the autoSchema and prefetch entries below. The video-anchor and
        // live-anchor fields are added only for those entry types, and missing strings become ""
        // and a missing click timestamp becomes "-1".
        val preParams = ConcurrentHashMap<String, String>()

        if (isVideoAnchor == true) {
            val title = bundle.safeStringExtra("title") ?: ""
            val price = bundle.safeStringExtra("price") ?: ""
            val cover = bundle.safeStringExtra("cover") ?: ""
            val id = bundle.safeStringExtra("id") ?: ""
            preParams["title"] = title
            preParams["price"] = price
            preParams["cover"] = cover
            preParams["id"] = id
            preParams["video_anchor"] = isVideoAnchor.toString()
            preParams["click_timestamp"] =
                bundle.safeStringExtra("click_timestamp") ?: "-1"
            // For video anchors, a non-empty request_id is also written into the track params.
            if (requestId.isNotEmpty()) {
                trackParams?.put("request_id", requestId)
            }
        }
        val autoSchemaPage = bundle.safeStringExtra("autoSchema") ?: "0"
        val isPrefetchScene = bundle.safeStringExtra("isScenePrefetch") ?: "0"
        val prefetchScene = bundle.safeStringExtra("prefetchScene") ?: ""
        preParams["autoSchema"] = autoSchemaPage
        preParams["isPrefetchScene"] = isPrefetchScene
        preParams["prefetchScene"] = prefetchScene

        val isLiveAnchor = bundle?.getBooleanExtra("live_anchor", false) ?: false
        if (isLiveAnchor) {
            // When both anchor flags are set, both blocks write the same click_timestamp value, so
            // the order does not matter.
            preParams["click_timestamp"] =
                bundle.safeStringExtra("click_timestamp") ?: "-1"
            preParams["live_anchor"] = isLiveAnchor.toString()
        }

        val autoOpenSku = bundle.safeStringExtra("auto_open_sku")?.toBoolean() ?: false
        val autoOpenSkuClickFrom =
            bundle.safeStringExtra("auto_open_sku_click_from")?.toIntOrNull()

        val containerParams = getContainerParams(bundle)

        // When none of collapsedHeight, expandHeight or collapsible is given, defaults are used:
        // the full screen height to expand, the minimum height when collapsed, and collapsing
        // enabled.
        val args = if (collapsedHeight == null && expandHeight == null && collapsible == null) {
            val collapsedHeightTemp = ScreenUtils.getMinHeight().toFloat()
            val awemeId = bundle?.safeStringExtra("aweme_id")
            val clickFrom = bundle?.safeStringExtra("click_from")
            val deepLinkInfo = bundle?.dataString
            IPdpStarter.PdpEnterParam(
                queryParams,
                orderRequestParams,
                trackParams,
                pdpPipeParams,
                visitReportParams,
                fullScreen,
                checkedSpecIds,
                ScreenUtils.getScreenHeight().toFloat(),
                collapsedHeightTemp,
                true,
                playerControl,
                false,
                productEnterContext,
                cacheKey,
                preParams,
                routeName,
                awemeId,
                clickFrom,
                sourceType,
                enterFromViewName,
                null,
                null,
                null,
                selectedLocationId,
                btmToken,
                deepLinkInfo,
                chainKey,
                autoOpenSku,
                autoOpenSkuClickFrom,
                containerParams,
                false,
                autoAddCount,
                previousPageId,
                traceId,
                null,
            )
        } else {
            // An expand height in (0, 1] is a fraction of screen height. For example 0.8 on a 2000
            // px screen gives 1600. A value of 0 or less, above 1, or missing gives the full
            // screen height.
            val expandHeightTemp = expandHeight?.let { height ->
                if (height <= 0f || height > 1f) {
                    ScreenUtils.getScreenHeight().toFloat()
                } else {
                    height * ScreenUtils.getScreenHeight()
                }
            } ?: ScreenUtils.getScreenHeight().toFloat()

            // A collapsed height of 0 or less maps to the minimum height and one above 1 maps to
            // the maximum height. A value in between is a screen fraction, so 0.5 on a 2000 px
            // screen gives 1000. It stays null when not given.
            val collapsedHeightTemp = collapsedHeight?.let { height ->
                when {
                    height <= 0f -> ScreenUtils.getMinHeight().toFloat()
                    height > 1f -> ScreenUtils.getMaxHeight().toFloat()
                    else -> height * ScreenUtils.getScreenHeight()
                }
            }

            // Collapsing needs collapsible to be unset or true, and a collapsed height below the
            // expand height. For example 1000 < 1600 allows it. If only collapsible is passed,
            // collapsedHeightTemp is null and collapsing is off.
            val canCollapse = (collapsible == null || collapsible) &&
                collapsedHeightTemp != null && collapsedHeightTemp < expandHeightTemp
            IPdpStarter.PdpEnterParam(
                queryParams,
                orderRequestParams,
                trackParams,
                pdpPipeParams,
                visitReportParams,
                fullScreen,
                checkedSpecIds,
                expandHeightTemp,
                collapsedHeightTemp,
                canCollapse,
                playerControl,
                false,
                productEnterContext,
                cacheKey,
                preParams,
                routeName,
                bundle.safeStringExtra("aweme_id"),
                bundle.safeStringExtra("click_from"),
                sourceType,
                enterFromViewName,
                null,
                null,
                null,
                selectedLocationId,
                btmToken,
                bundle.dataString,
                chainKey,
                autoOpenSku,
                autoOpenSkuClickFrom,
                containerParams,
                false,
                autoAddCount,
                previousPageId,
                traceId,
                null,
            )
        }

        // The tracker is looked up again by traceId to close the param-building span and to record
        // whether the page is full screen.
        PerfTrackerRegistry.getTracker(traceId)?.apply {
            putCurrentTime("t_config_router_params_end", false)
            putValue(args.fullScreen, "is_full_screen", false)
        }

        LaneParamUtils.bindLaneParams(routeName) { args }
        PerfTracer.currentMonitor()?.markSection(null, "pdp_starter")
        // The intercept event gets a copy of the final track params. It is sent before the
        // duplicate check, so routes that are ignored below are still reported.
        val reportParams = mutableMapOf<String, Any>()
        args.trackParams?.let { reportParams.putAll(it) }
        reportPageIntercept(
            pageNameAfterRoute = "product_detail",
            reportParams = reportParams,
        )

        val loader = PdpStarterHolder.pdpLoader
        if (PdpTimingSwitch.isEnabled()) {
            TimingHolder.timing = TimingRecord()
        }
        val requestRouteTime = SystemClock.elapsedRealtime()
        // lastRouteTime lives on the shared loader. For example, a route 600 ms after the last
        // accepted one is ignored, while one 1200 ms after it proceeds and becomes the new
        // reference.
        val timeGap = requestRouteTime - loader.lastRouteTime
        // 1 秒内的重复路由请求直接忽略
        if (timeGap > 1000) {
            loader.lastRouteTime = requestRouteTime
            if (!args.fullScreen) {
                // Non-full-screen pages have their layout inflated for the host activity before
                // loading starts.
                ProductDetailInflater.inflateForActivity(context, args.bizType)
            }
            // Disposes whatever pendingDisposable still holds from an earlier route, before the
            // new load starts.
            loader.pendingDisposable?.dispose()
            val startLoadTime = SystemClock.elapsedRealtime()
            PdpLogger.log("route", args.trackParams)

            val fetchState = PdpLoader.buildFetchState(args, false)

            try {
                run {
                    // With the setting on, head-image loading is tied to the host activity's
                    // lifecycle scope. If there is no activity, the error is reported and
                    // return@run skips the load. Otherwise the app-wide scope is used. Failures
                    // here are reported and never stop the route.
                    val appContext: CoroutineScope? = if (EcPdpFunctionSettings.getSettings().globalScopeMemoryLeakFix) {
                        val activity = context.getHostActivity()
                        if (activity == null) {
                            PdpErrorMonitor.report(ErrorCode.ERR_PDP_LOAD_HEAD_IMAGE_SCOPE_ERROR, null, null)
                            return@run
                        }
                        PdpLoader.getLifecycle(activity).coroutineScope
                    } else {
                        appScope
                    }
                    if (appContext != null) {
                        appContext.launch(MainDispatcher) {
                            loadHeadImage(args, context)
                        }
                    } else {
                        PdpErrorMonitor.report(ErrorCode.ERR_PDP_LOAD_HEAD_IMAGE_SCOPE_ERROR, null, null)
                    }
                }
            } catch (e: Exception) {
                PdpErrorMonitor.report(ErrorCode.ERR_PDP_LOAD_HEAD_IMAGE_SCOPE_ERROR, e, null)
            }

            PdpPreloadManager.preload(PreloadScope.ROUTER_JUMP, null, null)
            // The lineup room id from the track params is stored on PdpLoader for later use. It is
            // null when the params or the key are missing.
            PdpLoader.lineupRoomId = args.trackParams?.get("lineup_room_id")
            PdpLogger.log("getProductInfo", args.trackParams)

            PerfTracer.currentMonitor()?.markSection(null, "jump_intercept_start")
            // Opening is wrapped in a lambda so it can run right away or be handed to the prefetch
            // wait as a callback.
            val openPdp = { loader.openPdp(fetchState, args, context, startLoadTime) }

            // 状态 4 表示等待预取结果
            if (fetchState.state == 4) {
                val pdpPreParam = args.pdpPreParam
                if (pdpPreParam.containsKey("prefetchScene")) {
                    val prefetchScene = pdpPreParam["prefetchScene"]
                    // Hinting for live is enabled only when the settings model for the prefetch
                    // scene has enable set to the style-2 value. A null setting falls back to the
                    // default model, and any scene other than search_vertical or mall gives false.
                    val isEnableHintForLive = when (prefetchScene) {
                        "search_vertical" -> {
                            val defaultModel = EcSearchLivePdpConfig.defaultModel
                            val model = SettingsManager.getInstance().getSetting(
                                ECSearchLivePdpAccurateModel::class.java,
                                defaultModel,
                                "ec_search_live_pdp_jump_accurate",
                                true
                            ) as ECSearchLivePdpAccurateModel?
                            (model ?: defaultModel).enable == SearchAccurateStyle.STYLE2.value
                        }
                        "mall" -> {
                            val defaultModel = EcMallLivePdpConfig.defaultModel
                            val model = SettingsManager.getInstance().getSetting(
                                ECMallLivePdpAccurateModel::class.java,
                                defaultModel,
                                "ec_mall_live_pdp_jump_accurate",
                                true
                            ) as ECMallLivePdpAccurateModel?
                            (model ?: defaultModel).enable == MallAccurateStyle.Style2.value
                        }
                        else -> false
                    }
                    // If the activity is finishing or destroyed, or the permission check fails,
                    // neither the hint nor the wait runs, so the page is not opened from this
                    // path.
                    if (!context.isFinishing && !context.isDestroyed && PermissionChecker.isAllowed(context, false)) {
                        // When the hinted prefetch cannot be served at once, the wait is posted to
                        // the UI thread and is given openPdp together with the scene and the hint
                        // flag.
                        if (loader.tryHintPrefetch(context, fetchState, args, startLoadTime)) {
                            PdpLogger.log("hint prefetch", args.trackParams)
                        } else {
                            context.runOnUiThread {
                                loader.waitHintPrefetch(
                                    context,
                                    args,
                                    prefetchScene,
                                    fetchState,
                                    isEnableHintForLive,
                                    openPdp,
                                    startLoadTime
                                )
                            }
                        }
                    }
                }
            } else {
                // Any fetch state other than 4 opens the page at once.
                openPdp()
            }
        }

        // These marks are recorded even for routes that the one-second check ignored.
        PdpPerfTracker.markTrackFlag(args, "t_router_end", false)
        PdpPerfTracker.markTrackFlag(args, "t_create_page_start", false)
    }
}
