/*
 * Bundles eleven unrelated background jobs into one Callable. The constructor stores an untyped
 * payload and a task index, and call() switches on the index to a private method that casts the
 * payload to the type that job expects. Each job wraps its work in TraceLogger begin and end calls
 * with a label string, and several catch exceptions and report them rather than letting call()
 * throw. The jobs cover sending ad logs, preloading splash and top-view ads with a brand-safety
 * cache kept in a Keva repo, logging deep-link returns, and setting the current route's raw ad.
 */
package app.tasks

import android.net.Uri
import android.text.TextUtils

import app.ui.ABSettingsTaskQueue
import app.ui.AdClickEventHelper
import app.ui.AdEventSender
import app.ui.AdExceptionReporter
import app.ui.AdLogData
import app.ui.AdLogDispatcher
import app.ui.AdLogFactory
import app.ui.AdLogInterceptor
import app.ui.AdLogPreprocessor
import app.ui.AdLogQueue
import app.ui.AdPitayaService
import app.ui.AdRouteState
import app.ui.AdSettingsManager
import app.ui.AdUtils
import app.ui.AdWebPassBackWebInfo
import app.ui.AdxDeepLinkHolder
import app.ui.AppContextHolder
import app.ui.AppLogDependProvider
import app.ui.BrandSafetyCache
import app.ui.BrandSafetyItem
import app.ui.ConsoleLogger
import app.ui.ContinuousTimeCalculator
import app.ui.ErrorReporter
import app.ui.GsonProviderHolder
import app.ui.InnerAdLog
import app.ui.LogLevel
import app.ui.OpenUrlContext
import app.ui.PitayaKevaHolder
import app.ui.SplashAdLogger
import app.ui.StringUtil
import app.ui.TopViewHelper
import app.ui.TopViewPreloader
import app.ui.TraceLogger

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.TopViewPreloadTask
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ad.comment.pitaya.M18nClientAiPitayaDownloadSettings
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.concurrent.Callable

import kotlin.jvm.internal.AwS61S1000000_16

import org.json.JSONArray
import org.json.JSONObject

/** Runs one of several background tasks, selected by [taskIndex], on [payload]. */
class AdTaskCallable(
    var payload: Any?,
    val taskIndex: Int
) : Callable<Any?> {

    /**
     * Makes the calculator the payload, which notifyContinuousTime casts back when the index is
     * 10.
     */
    constructor(calculator: ContinuousTimeCalculator?, time: Long, taskIndex: Int) : this(calculator, taskIndex)
    /**
     * The upcast makes the call resolve to the primary constructor instead of back to this one.
     */
    constructor(aweme: Aweme?, taskIndex: Int) : this(aweme as Any?, taskIndex)

    /**
     * Returns the chosen task's result, which is Unit or null depending on the task. An index
     * outside 0..10 runs nothing and returns null.
     */
    override fun call(): Any? {
        return when (taskIndex) {
            0 -> preloadTopViews()
            1 -> cachePitayaKvData()
            2 -> asyncUploadWebInfo()
            3 -> callTaskInMain()
            4 -> sendAdLog()
            5 -> preLoadSplashAwemes()
            6 -> doThirdAppOpenUrl()
            7 -> handleAdxDeepLink()
            8 -> openFeedAdScheme()
            9 -> openAdLink()
            10 -> notifyContinuousTime()
            else -> null
        }
    }

    private fun preloadTopViews(): Any? {
        val views = payload as List<*>?
        TraceLogger.begin("TopViewPreloadManager@b174.preload$1L")
        // A null or empty list skips preloading, but the trace end is still emitted.
        if (views != null && views.isNotEmpty()) {
            // Each element gets its own TopViewPreloader and is passed untyped, because the list
            // is List<*>.
            views.forEach { TopViewPreloader(it).preload() }
        }
        TraceLogger.end("TopViewPreloadManager@b174.preload$1L")
        return null
    }

    private fun cachePitayaKvData(): Any? {
        TraceLogger.begin("AdPitayaService@503a.cachePitayaKVData$1")
        // Nothing is cached unless the service is available and a feature core exists. The task
        // still returns Unit.
        if (AdPitayaService.isPitayaAvailable()) {
            val iFeatureCore = AdPitayaService.getFeatureCore()
            if (iFeatureCore != null) {
                // kvData may be null. Each listed name then gets a null value, which org.json's
                // put treats as removing the key.
                val kvData = iFeatureCore.createInMemoryKVStore("tiktok_clientai_cloud_local_predict").getKVData()
                val keyNameModel = M18nClientAiPitayaDownloadSettings.PitayaKeyNameModel::class.java
                val jSONObject = JSONObject()
                // A failure reading the settings is reported and treated as having no key list, so
                // an empty JSON object is stored.
                val models = try {
                    SettingsManager.getInstance().getValueSafely("app_m10n_client_ai_pitaya_download_settings", keyNameModel, null)
                        as M18nClientAiPitayaDownloadSettings.PitayaKeyNameModel?
                } catch (th: Throwable) {
                    AdExceptionReporter.report(th)
                    null
                }
                // Only the key names listed in the settings are copied from the KV data into the
                // snapshot.
                models?.keyNameList?.forEach { name ->
                    jSONObject.put(name, kvData?.opt(name))
                }
                // Each run that reaches here overwrites the previous snapshot.
                PitayaKevaHolder.keva.storeString("client_ai_download_json_str", jSONObject.toString())
            }
        }
        TraceLogger.end("AdPitayaService@503a.cachePitayaKVData$1")
        return Unit
    }

    private fun notifyContinuousTime(): Any? {
        TraceLogger.begin("ContinuousTimeCalculator@b538.notifyTime$1")
        val currentTimeMillis = System.currentTimeMillis()
        // There is no catch here, so a payload that is not a calculator throws ClassCastException
        // out of call().
        val calculator = payload as ContinuousTimeCalculator
        // Listeners are notified in list order on the thread running this callable.
        calculator.listeners.forEach { it.onTick() }
        TraceLogger.end("ContinuousTimeCalculator@b538.notifyTime$1")
        return null
    }

    private fun asyncUploadWebInfo(): Any? {
        TraceLogger.begin("AdWebPassBackWebInfo@2f57.asyncUploadWebInfo$1")
        try {
            (payload as AdWebPassBackWebInfo).uploadWebInfo()
        } catch (th: Throwable) {
            // Any failure, including a wrong payload type, is reported only as this fixed message.
            // The throwable itself is not passed on.
            AdExceptionReporter.reportMessage("spark PassBackWebInfoBusiness asyncUploadWebInfo")
        }
        TraceLogger.end("AdWebPassBackWebInfo@2f57.asyncUploadWebInfo$1")
        return Unit
    }

    private fun callTaskInMain(): Any? {
        TraceLogger.begin("EffectWithMusicDownloadListener@4175.callTaskInMain$1")
        // Runs the supplied function on whatever thread runs this callable. Its return value is
        // discarded and Unit is returned.
        val work = payload as Function0<*>
        work.invoke()
        TraceLogger.end("EffectWithMusicDownloadListener@4175.callTaskInMain$1")
        return Unit
    }

    /**
     * Sends one ad event. The JSON is preprocessed and tagged, then queued. The interceptor may
     * then consume it; if it doesn't, AdEventSender sends it. Unless the event was intercepted, it
     * is also forwarded to the app-log dependency in the format that settings select.
     */
    private fun sendAdLog(): Any? {
        TraceLogger.begin("AdLogHelper\$InnerAdLog@62d1.send$1")
        val applicationContext = AppContextHolder.getContext()
        val builder = payload as InnerAdLog
        // This jsonObject is changed in place by every later step, including the v1/v3 branches
        // below.
        val jsonObject = builder.buildJson()
        // Set when an interceptor consumes the event; nothing else is sent then.
        var intercepted = false
        try {
            AdLogPreprocessor.process(builder.tag, builder.eventName, builder.value, jsonObject)
            jsonObject.put("tag", builder.tag)
            (AdLogDispatcher.queue.value as AdLogQueue).enqueue(AdLogData(builder.adId, jsonObject, builder.eventName, builder.value))
            if ((AdLogDispatcher.interceptor.value as AdLogInterceptor).intercept(AdLogData(builder.adId, jsonObject, builder.eventName, builder.value))) {
                intercepted = true
            } else {
                AdEventSender.sendEvent(builder.tag, builder.eventName, builder.value, jsonObject)
            }
        } catch (th: Exception) {
            AdExceptionReporter.report(th)
        }
        if (!intercepted) {
            // The group id defaults to 0 when it is empty or can't be parsed. For example, "123"
            // gives 123, while "abc" is reported and leaves 0.
            var longGroupId = 0L
            try {
                if (StringUtil.isNotEmpty(builder.groupId)) {
                    longGroupId = CastLongProtector.parseLong(builder.groupId)
                }
            } catch (e: Exception) {
                AdExceptionReporter.report(e)
            }
            // Click events always take the click helper plus the v1 path, whatever the staging
            // setting says.
            if (TextUtils.equals(builder.eventName, "click")) {
                AdClickEventHelper.logClickEvent(longGroupId, builder.tag, builder.value, jsonObject, true)
                val depend = AppLogDependProvider.getDepend()
                if (depend != null) {
                    depend.onEventV1(applicationContext, builder.tag, null, builder.eventName, builder.value, longGroupId, jsonObject)
                }
            } else {
                // The setting defaults to "v3". Any value other than "v1", "v3" or "all", or a
                // null, sends nothing to the app-log dependency.
                val stagingFlag = AdSettingsManager.getInstance().getStringValue(31744, "enable_send_staging_adlog", "v3", true)
                if (stagingFlag != null) {
                    when (stagingFlag) {
                        "v1" -> {
                            val depend = AppLogDependProvider.getDepend()
                            if (depend != null) {
                                depend.onEventV1(applicationContext, builder.tag, null, builder.eventName, builder.value, longGroupId, jsonObject)
                            }
                        }
                        "v3" -> {
                            // onEventV3Json takes only the event name and the object, so tag,
                            // value, group id and category must be written into the JSON.
                            jsonObject.put("tag", builder.tag)
                            jsonObject.put("value", builder.value)
                            jsonObject.put("group_id", builder.groupId)
                            jsonObject.put("category", "event_v3")
                            val depend = AppLogDependProvider.getDepend()
                            if (depend != null) {
                                depend.onEventV3Json(builder.eventName, jsonObject)
                            }
                        }
                        "all" -> {
                            // "all" sends the event twice: first as v1 marked "1", then the mark
                            // is overwritten with "3" and the v3 fields are added before the
                            // second send. This order matters because the same object is reused.
                            jsonObject.put("_ad_staging_flag", "1")
                            val depend = AppLogDependProvider.getDepend()
                            if (depend != null) {
                                depend.onEventV1(applicationContext, builder.tag, null, builder.eventName, builder.value, longGroupId, jsonObject)
                            }
                            jsonObject.put("_ad_staging_flag", "3")
                            jsonObject.put("tag", builder.tag)
                            jsonObject.put("value", builder.value)
                            jsonObject.put("group_id", builder.groupId)
                            jsonObject.put("category", "event_v3")
                            val depend1 = AppLogDependProvider.getDepend()
                            if (depend1 != null) {
                                depend1.onEventV3Json(builder.eventName, jsonObject)
                            }
                        }
                    }
                }
            }
        }
        TraceLogger.end("AdLogHelper\$InnerAdLog@62d1.send$1")
        return Unit
    }

    private fun preLoadSplashAwemes(): Any? {
        // Parses ad JSON into Aweme objects, records brand-safety entries for top-view ads, then
        // queues preloading of the parsed awemes.
        val jsonArray = payload as JSONArray?
        TraceLogger.begin("SplashAdInitManager@b427.initSplashFactory$1\$preLoadAwemesFromSDK$1L")
        if (jsonArray != null && jsonArray.length() > 0) {
            val length = jsonArray.length()
            val mutableListOf = mutableListOf<Aweme>()
            val gson = GsonProviderHolder.getInstance().getGson()
            if (gson != null) {
                try {
                    for (i in 0 until length) {
                        // Each element's raw_ad_data is a JSON string. It is replaced with the
                        // parsed object so that Gson maps it as nested data.
                        val nativeRawAd = JSONObjectProtectorUtils.getString(JSONArrayProtectorUtils.getJSONObject(jsonArray, i), "raw_ad_data")
                        JSONArrayProtectorUtils.getJSONObject(jsonArray, i).putOpt("raw_ad_data", JSONObject(nativeRawAd))
                        val aweme: Aweme? = gson.fromJson(jsonArray[i].toString(), Aweme::class.java)
                        if (aweme != null) {
                            mutableListOf.add(aweme)
                        }
                    }
                } catch (e: Exception) {
                    val message = e.message!!
                    val logger = SplashAdLogger()
                    logger.log(LogLevel.ERROR, AwS61S1000000_16(message, 38))
                    AdExceptionReporter.markFailure()
                }
                // If no aweme was parsed, nothing is cached or preloaded.
                if (mutableListOf.isEmpty()) {
                    TraceLogger.end("SplashAdInitManager@b427.initSplashFactory$1\$preLoadAwemesFromSDK$1L")
                    return null
                }
                mutableListOf.size
                if (!mutableListOf.isEmpty()) {
                    // Starts from the list the cache returns, or a new list if it returns null.
                    // New entries are appended to it.
                    val validCacheList = BrandSafetyCache.getValidCacheList(false) ?: ArrayList()
                    mutableListOf.forEach { aweme ->
                        val ad = AdUtils.toRawAd(aweme)
                        if (ad != null) {
                            val creativeId = ad.getCreativeId()
                            val splashInfo = ad.getSplashInfo()
                            // A missing raw ad gives a brand-safety value of 0, which is still
                            // passed to isTopViewStyle.
                            val brandSafety = aweme.getAwemeRawAd()?.getBrandSafety() ?: 0
                            if (creativeId != null && splashInfo != null && TopViewHelper.isTopViewStyle(brandSafety)) {
                                val startTime = splashInfo.getStartTime()
                                val endTime = splashInfo.getEndTime()
                                // An entry is added only when hasSavedDataByCid finds no match for
                                // this creative id in the list. Otherwise the id is only logged.
                                if (BrandSafetyCache.hasSavedDataByCid(creativeId.toString(), validCacheList)) {
                                    ConsoleLogger.print(ConsoleLogger.newBuilder()
                                        .append("saveTopViewBrandSafetyCheckResult hasSavedDataByCid: ")
                                        .append(creativeId))
                                } else {
                                    validCacheList.add(BrandSafetyItem(creativeId.toString(), startTime, endTime, brandSafety))
                                }
                            }
                        }
                    }
                    if (validCacheList.isNotEmpty()) {
                        // Joins the entries' toString() values, each followed by a comma. For
                        // example, two items A and B give "A,B," with the trailing comma kept.
                        val stringBuffer = StringBuffer()
                        validCacheList.forEach { item ->
                            stringBuffer.append(item.toString())
                            stringBuffer.append(",")
                        }
                        val kevaRepo = Keva.getRepo("top_view_brand_safety_cache_sp")
                        // The old value is read only so it can be logged next to the new one that
                        // replaces it.
                        val kevaValue = kevaRepo.getString("top_view_brand_safety_show_info", "")
                        kevaRepo.storeString("top_view_brand_safety_show_info", stringBuffer.toString())
                        ConsoleLogger.print(ConsoleLogger.newBuilder().append("saveTopViewBrandSafetyCheckResult: ").append(stringBuffer)
                            .append(", beforeInfo=").append(kevaValue))
                    }
                }
                // Preloading is queued for every parsed aweme, whether or not any brand-safety
                // entry was added.
                val queue = ABSettingsTaskQueue()
                queue.add(TopViewPreloadTask(mutableListOf))
                queue.start()
                TraceLogger.end("SplashAdInitManager@b427.initSplashFactory$1\$preLoadAwemesFromSDK$1L")
                return null
            }
            // Reached only when no Gson instance is available.
            TraceLogger.end("SplashAdInitManager@b427.initSplashFactory$1\$preLoadAwemesFromSDK$1L")
        } else {
            TraceLogger.end("SplashAdInitManager@b427.initSplashFactory$1\$preLoadAwemesFromSDK$1L")
        }
        return null
    }

    private fun doThirdAppOpenUrl(): Any? {
        TraceLogger.begin("ThirdAppOpenUrlHandler@13d3.doHandle$2")
        try {
            // Copies the raw ad from the route info into the shared route state. A failure goes to
            // both reporters.
            AdRouteState.current.rawAd = (payload as OpenUrlContext).getRouteInfo().routeInfo.rawAd
        } catch (th: Exception) {
            AdExceptionReporter.report(th)
            ErrorReporter.reportFailure(th)
        }
        TraceLogger.end("ThirdAppOpenUrlHandler@13d3.doHandle$2")
        return Unit
    }

    private fun handleAdxDeepLink(): Any? {
        TraceLogger.begin("AdxDeepLinkManager@1914.handleUri$1")
        val str = AdxDeepLinkHolder.lastTag
        val uri = payload as Uri?
        val adxDeepLinkInfo = AdxDeepLinkHolder.pendingInfo
        AdxDeepLinkHolder.pendingInfo = null
        if (adxDeepLinkInfo != null) {
            val channel = adxDeepLinkInfo.channel
            // The tag comes from the info's channel if that is non-empty, else from the uri's
            // "tag" query parameter if non-empty, else "draw_ad". For example, no channel and
            // ?tag=splash gives "splash".
            val str3 = if (channel != null && channel.length > 0) {
                adxDeepLinkInfo.channel
            } else {
                val queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tag")
                if (queryParameter != null && queryParameter.length > 0) {
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tag")
                } else {
                    "draw_ad"
                }
            }
            val adLog = AdLogFactory.newAdLog()
            adLog.tag = str3
            adLog.eventName = "open_url_appback"
            adLog.setAdId(adxDeepLinkInfo.adId)
            adLog.setLabel(adxDeepLinkInfo.label)
            val l = adxDeepLinkInfo.groupId
            // A null group id leaves the log's groupId null.
            adLog.groupId = if (l != null) l.toString() else null
            adLog.send()
            // The same open_url_appback event is sent a second time through AdEventSender, with
            // the ids passed as strings.
            if (str3 != null) {
                AdEventSender.newEvent(str3, "open_url_appback", adxDeepLinkInfo.adId.toString(), adxDeepLinkInfo.label, adxDeepLinkInfo.groupId.toString())
                    .send()
            }
        }
        TraceLogger.end("AdxDeepLinkManager@1914.handleUri$1")
        return Unit
    }

    private fun openFeedAdScheme(): Any? {
        val aweme = payload as Aweme?
        TraceLogger.begin("AdOpenBaseUtils@abbc.openFeedAdScheme$1L")
        try {
            // A null aweme throws inside the try and is reported, leaving the route state
            // unchanged.
            AdRouteState.current.rawAd = aweme!!.getAwemeRawAd()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        TraceLogger.end("AdOpenBaseUtils@abbc.openFeedAdScheme$1L")
        return null
    }

    private fun openAdLink(): Any? {
        TraceLogger.begin("AdRouterTestUtils@7e7b.openAdLink$5")
        try {
            // This is the same as openFeedAdScheme, except the cast doesn't accept null. Either
            // failure lands in the catch.
            AdRouteState.current.rawAd = (payload as Aweme).getAwemeRawAd()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        TraceLogger.end("AdRouterTestUtils@7e7b.openAdLink$5")
        return null
    }
}
