/*
 * Builds the JSON request body for the mall homepage feed from a MixMallRequest, device and
 * compliance data, flag-gated extras and values read from an optional GlobalContext2 stream.
 * buildParams is the main path: it fills fixed page fields, times each lookup that may be slow
 * into one shared sectionCosts map, and attaches that map to the current load metrics. It then
 * adds client, gecko, tab bar, consent and shop tab data, and finally merges the request extras
 * into the root. Because a later add replaces an existing key in a Gson JsonObject, extras can
 * override any field written earlier.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pitaya.api.feature.FeatureCoreFactory
import com.bytedance.pitaya.api.feature.IFeatureCore
import com.bytedance.pitaya.api.feature.IKVStore
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallApiWithPreload
import com.ss.android.ugc.aweme.ecommerce.pad.IEcMallPadService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.text.replace

object MallRequestParams {

    // Stores the elapsed time under the segment name with '.' and ':' replaced by '_'
    fun recordCost(costMs: Long, segment: String, holder: MutableMap<String, Any>) {
        // For example, segment "a.b:c" is stored under the key "a_b_c", and a repeated segment
        // overwrites the earlier cost.
        holder[segment.replace('.', '_').replace(':', '_')] = costMs
    }

    fun buildParams(
        diversionParams: String?,
        extraInfo: String?,
        previousPage: String?,
        request: MixMallRequest,
        stream: GlobalContext2?
    ): JsonObject {

        PerfLogger.logPerf(
            "MixMall",
            StringBuilderPool.release(StringBuilderPool.obtain().append("request params: refresh: dynamic: ").append(request.params))
        )
        // A null tabId or any parse failure falls back to 0, so tab_id is always present; for
        // example, "abc" becomes 0.
        val tabId: Int = try {
            val tabIdText = request.tabId
            if (tabIdText != null) CastIntegerProtector.parseInt(tabIdText) else 0
        } catch (t: Throwable) {
            0
        }
        val root = JsonObject().apply {
            addProperty("page_name", "mall")
            addProperty("scene", "ttmall_homepage")
            addProperty("tab_id", tabId)
        }
        val sectionCosts = mutableMapOf<String, Any>()
        // Each timed section uses try/finally so its cost is recorded even when the lookup throws,
        // while the exception still leaves buildParams.
        val start = SystemClock.uptimeMillis()
        try {
            root.addProperty("pixel_ratio", PixelRatioHolder.devicePixelRatio())
        } finally {
            recordCost(SystemClock.uptimeMillis() - start, "getDevicePixelRation", sectionCosts)
        }
        //传输合规参数
        val complianceStart = SystemClock.uptimeMillis()
        try {
            // A null encrypted compliance value is sent as an empty string rather than left out.
            root.addProperty("cmpl_enc", ComplianceServiceProvider.getComplianceSettingsService().getComplianceEncrypt() ?: "")
        } finally {
            recordCost(SystemClock.uptimeMillis() - complianceStart, "complianceEncrypt", sectionCosts)
        }
        //图片预拉取
        root.addProperty("img_prefetch", ExperimentSetting4356.value != 0);

        val feedParams = JsonObject()
        // feed_params is always added, but it stays an empty object unless this check passes.
        if (DeviceProfile.isRevertEnabled()) {
            val gaidStart = SystemClock.uptimeMillis()
            try {
                feedParams.addProperty("gaid", GaidProvider.gaid(false))
            } finally {
                recordCost(SystemClock.uptimeMillis() - gaidStart, "getGAIDOpt", sectionCosts)
            }
        }
        root.add("feed_params", feedParams)
        root.addProperty("diversion_params", diversionParams)
        root.addProperty("mall_extra_info", extraInfo)
        root.addProperty("previous_page", previousPage)
        // The sticky diversion config and both session ids are only sent when this flag is on.
        if (ExperimentSetting4365.value) {
            val diversionStart = SystemClock.uptimeMillis()
            try {
                root.addProperty("sticky_diversion_config", StickyDiversionHelper.getStickyConfigString(true))
            } finally {
                recordCost(SystemClock.uptimeMillis() - diversionStart, "getStickyDiversionConfig", sectionCosts)
            }
            root.addProperty("app_session_id", ShopConstants2.primaryKey)
            root.addProperty("shoptab_session_id", ShopConstants2.shoptabSessionId)
        }
        if (ExperimentSetting4358.value) {
            val realTimeStart = SystemClock.uptimeMillis()
            try {
                // getRealTimeFeatures returns "" when nothing is cached, so client_rt_feats can be
                // an empty string.
                root.addProperty("client_rt_feats", getRealTimeFeatures())
            } finally {
                recordCost(SystemClock.uptimeMillis() - realTimeStart, "getRealTimeFeaturesFromPitaya", sectionCosts)
            }
        }
        val clientParamsStart = SystemClock.uptimeMillis()
        val clientParams = try {
            buildDefaultClientParams()
        } finally {
            recordCost(SystemClock.uptimeMillis() - clientParamsStart, "getDefaultClientParams", sectionCosts)
        }
        // Tracking entries with an empty key or a null value are skipped. The rest go into
        // client_params and replace any screen field of the same name.
        val trackingParams = request.trackingParams
        if (trackingParams != null) {
            for ((k, v) in trackingParams) {
                if (!TextUtils.isEmpty(k) && v != null) {
                    clientParams.add(k, MixMallRepository.toJsonElement(v))
                }
            }
        }
        root.add("client_params", clientParams)

        val geckoStart = SystemClock.uptimeMillis()
        val geckoParams = try {
            MixMallRepository.toJsonElement(GeckoInfoProvider.fetchGeckoInfo()?.params)
        } finally {
            recordCost(SystemClock.uptimeMillis() - geckoStart, "getGeckoParams", sectionCosts)
        }
        // gecko_params is added only when the conversion yields a non-null element.
        if (geckoParams != null) {
            root.add("gecko_params", geckoParams)
        }

        // Every timed section runs before this line, so the map is complete when attached; if
        // there is no current metrics object, the costs are dropped.
        GaidProvider.currentLoadMetrics()?.extraParams = sectionCosts

        // tabbar_style_info is skipped for the first_fetch and preload_on_click triggers. It is
        // also skipped when the stream is null or its value is not a Map.
        if (request.trigger != "first_fetch" && request.trigger != "preload_on_click") {
            val tabbarStyle = stream?.getValue("tabbar_style_info", DataSource6.NATIVE, emptyMap())
            // normalizeNumbers turns whole doubles such as 2.0 into 2, so these values are
            // serialized as integers.
            val tabbarMap = normalizeNumbers(tabbarStyle as? Map<*, *>)
            if (tabbarMap != null) {
                root.add("tabbar_style_info", MixMallRepository.toJsonElement(tabbarMap))
            }
        }

        // user_consent is accepted either as a Map, which is converted, or as a JsonObject, which
        // is added as is; any other type is ignored.
        if (stream != null) {
            val value = stream.getValue("user_consent", DataSource6.NATIVE, emptyMap())
            if (value != null) {
                if (value is Map<*, *>) {
                    root.add("user_consent", MixMallRepository.toJsonElement(value))
                } else if (value is JsonObject) {
                    root.add("user_consent", value)
                }
            }
        }

        PerfLogger.logPerf("MixMall", "request params: refresh: origin native: $root")

        val shopTabParams = JsonObject().apply {
            // position is always written and becomes JSON null when there is no stream or the
            // value is not an Int. index is left out entirely while the perf config is enabled.
            addProperty("position", stream?.getValue("mall_tab_position", DataSource6.NATIVE, emptyMap()) as? Int)
            if (!MixMallPerfConfig.isEnabled()) {
                addProperty("index", stream?.getValue("mall_tab_index", DataSource6.NATIVE, emptyMap()) as? Int)
            }
        }
        root.add("shop_tab_params", shopTabParams)
        PerfLogger.logPerf("MixMall", "request params: refresh: append extra: $root")

        val extras = request.extras
        if (extras != null) {
            // Extras are merged near the end, so a key such as "tab_id" here replaces the value
            // set earlier.
            for ((k, v) in extras) {
                if (!TextUtils.isEmpty(k) && v != null) {
                    root.add(k, MixMallRepository.toJsonElement(v))
                }
            }
        }
        // The occasion comes from request.reason, not the trigger checked above. tab_touch_down,
        // cold_start and tab_click give 1, pull gives 2, fail_retry gives 8, and either tab click
        // gives 6. Any other reason, including null, leaves request_occasion out.
        val trigger = request.reason
        if (trigger == "tab_touch_down" || trigger == "cold_start" || trigger == "tab_click") {
            root.addProperty("request_occasion", 1)
        } else if (trigger == "pull") {
            root.addProperty("request_occasion", 2)
        } else if (trigger == "fail_retry") {
            root.addProperty("request_occasion", 8)
        } else if (trigger == "click_bottom_tab" || trigger == "click_top_tab") {
            root.addProperty("request_occasion", 6)
        }
        return root
    }


    /**
     * The Retrofit service is created once, when the object is first initialized, from the factory
     * obtained through ServiceManager.
     */
    val api: ShopMallApiWithPreload = ServiceManager.get().getService(IRetrofitFactory::class.java)
        .createBuilder("https://mall-api.example/")
        .build()
        .retrofit
        .create(ShopMallApiWithPreload::class.java)

    /**
     * Screen width and height are converted from pixels to points, and the density is added as the
     * scale. Pad fields are added as strings only when the pad service exists and reports that it
     * is enabled.
     */
    fun buildDefaultClientParams(): JsonObject {
        val context = AppContextHolder.context()

        val data = JsonObject().apply {
            addProperty(
                "screen_width_pt",
                ScreenUtils10.pxToPt(ScreenUtils10.screenWidth(context), context)
            )
            addProperty(
                "screen_height_pt",
                ScreenUtils10.pxToPt(ScreenUtils10.screenHeight(context), context)
            )
            addProperty("screen_scale", context.resources.displayMetrics.density)
        }

        val padService: IEcMallPadService? = pluggableSpi(IEcMallPadService::class.java)
        if (padService != null && padService.isPadEnabled) {
            val profile = SettingsHolder.instance.settings().deviceProfile()
            data.addProperty("is_pad", profile.isPad.toString())
            data.addProperty("screen_orientation", profile.orientation.toString())
        }

        return data
    }

    // Turns whole-number doubles into ints, keeping every other value as is
    fun normalizeNumbers(source: Map<*, *>?): MutableMap<Any?, Any?>? {
        // A null map gives null. LinkedHashMap keeps the original key order; for example, 3.0
        // passes the % 1.0 test and becomes 3, while 2.5 stays a Double.
        if (source == null) {
            return null
        }
        val result = LinkedHashMap<Any?, Any?>(source.size)
        for ((key, value) in source) {
            var v = value
            if (v is Double) {
                val number = v
                if (number % 1.0 == 0.0) {
                    v = number.toInt()
                }
            }
            result[key] = v
        }
        return result
    }

    fun getRealTimeFeatures(): String {
        // The cached feature dictionary is read from an in-memory KV store of the feature core for
        // this app id. A null at any step yields "".
        val factory = FeatureCoreFactory.INSTANCE
        val appId = AppContextHolder.appId.toString()
        val featureCore: IFeatureCore? = factory.getFeatureCore(appId)
        val inMemoryKVStore: IKVStore? = featureCore?.createInMemoryKVStore("ec_real_time_feature_fetch")
        val value = inMemoryKVStore?.getValueForKey("cache_key_features_dict")
        if (value != null) {
            return value.toString()
        }
        return ""
    }

    fun getPreloadFlags(): MutableList<Header> {
        val preloadHeaders = ArrayList<Header>()
        // A new list is returned on each call, holding a single check_preload header.
        preloadHeaders.add(Header("check_preload", "true"))
        return preloadHeaders
    }

    fun getPreloadExtras(): MutableMap<String, Any> {
        val extras = mutableMapOf<String, Any>()
        val tabConfig = MallTabState.mallTabConfig
        val params = tabConfig?.params
        if (params != null) {
            // preload_key is set only when the tab config holds a value whose toString is
            // non-empty, so the map is either empty or has one entry.
            val value = params["homepage_data_preload_key"]
            if (value != null) {
                val s = value.toString()
                if (s.length > 0) {
                    extras["preload_key"] = s
                }
            }
        }
        return extras
    }

    fun extractBundleExtras(bundle: Bundle?): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        if (bundle != null) {
            val preloadKey = bundle.getString("preload_key")
            // This has the same rule as getPreloadExtras, but reads from a Bundle: a missing or
            // empty string adds nothing.
            if (preloadKey != null && preloadKey.length > 0) {
                result["preload_key"] = preloadKey
            }
        }
        return result
    }
}
