/*
 * Runs one of many small deferred jobs: the taskType given at construction picks a branch of
 * run(), and the untyped slots first, second and text carry that job's arguments, which the branch
 * casts back to the types it expects. Most branches bracket their work with TraceLogger.begin and
 * end. Inside a branch's try, a Throwable that ExceptionFilter.shouldIgnore accepts is swallowed;
 * any other Throwable is rethrown before the trace is ended. The longer jobs live in private
 * helpers called from their branch. The secondary constructors fix which slot holds which
 * argument, so a caller must pair them with the taskType whose branch reads that layout.
 */
package Y

import app.ui.ApiCallHooks
import app.ui.ApiResponse
import app.ui.AppContextProvider
import app.ui.AppLogClient
import app.ui.AppLogUploader
import app.ui.AppWidgetNotifier
import app.ui.BridgeRecord
import app.ui.BridgeReportContext
import app.ui.CallSiteInfo
import app.ui.ClickType
import app.ui.ContainerNameResolver
import app.ui.DispatchConstants
import app.ui.EffectManager
import app.ui.EncodedText
import app.ui.EngineLogger
import app.ui.EventLogger
import app.ui.EventReporter
import app.ui.EvictingCache
import app.ui.ExceptionFilter
import app.ui.HeaderMapper
import app.ui.HeaderWhitelist
import app.ui.InteractEngine
import app.ui.InteractMixManager
import app.ui.JsInjectionRunner
import app.ui.JsScriptBuilder
import app.ui.JsonConverter
import app.ui.JsonUtils
import app.ui.KVAiResult
import app.ui.LeakDetector
import app.ui.LeakKey
import app.ui.LiveRtcClient
import app.ui.LiveStreamBase
import app.ui.LogObserverSet
import app.ui.OverrideHolder
import app.ui.QueryParamParser
import app.ui.RegionManager
import app.ui.RegionMonitor
import app.ui.ReportContext
import app.ui.ReportHelper
import app.ui.ReportSender
import app.ui.ResultCallback
import app.ui.ResultCode
import app.ui.RomaDebugHolder
import app.ui.RtcWaterMarkRegion
import app.ui.SSCEventCenter
import app.ui.SSCEventSource
import app.ui.ServiceLocator
import app.ui.SparkConfigParams
import app.ui.StringBuilderUtils
import app.ui.TextureUploader
import app.ui.TraceLogger
import app.ui.UIThreadGeckoUpdateListener
import app.ui.UpdateRequest
import app.ui.ValueType
import app.ui.ViewUtils
import app.ui.WebRequestHolder
import app.ui.WebViewRouteResolver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log

import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget
import com.bytedance.hybrid.spark.roma.config.FallbackServer
import com.bytedance.hybrid.spark.roma.config.ShortLinkConfig
import com.bytedance.hybrid.spark.roma.internal.IRomaDebugService
import com.bytedance.hybrid.web.extension.seclink.config.SeclinkPetConfigSettings
import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor
import com.bytedance.pumbaa.monitor.adapter.MonitorServiceImpl
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.opengl.GlUtil
import com.ss.ttlivestreamer.core.utils.AVLog
import com.tiktok.ssc.event.SSCEvent
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

import java.io.InputStreamReader
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import kotlin.jvm.internal.AwS162S1100000_20
import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

/**
 * first, second and text are mutable and untyped, and only taskType is fixed. If the stored values
 * do not match what the branch for taskType casts them to, run() throws ClassCastException, which
 * reaches ExceptionFilter only in branches wrapped in a try.
 */
class ARunnableS23S1200000_20(
        @JvmField var first: Any?,
        @JvmField var second: Any?,
        @JvmField var text: String?,
        @JvmField val taskType: Int
        ) : Runnable {

    companion object {
        /**
         * Keys in the whitelist set for interceptor id str are allowed to differ and are skipped;
         * every other header key, then every other query key, must hold equal values in both
         * requests. The first mismatch found is reported and ends the comparison, so at most one
         * report is made per call.
         */
        private fun compareRequests(l: Request, l2: Request, str: String?) {
            try {
                // With no whitelist entry for str, or an empty set, the method returns before
                // comparing anything.
                val hashSet = HeaderWhitelist.whitelist[str]
                if (hashSet == null || hashSet.isEmpty()) return

                val headers1 = HeaderMapper.toMap(l.headers)
                val headers2 = HeaderMapper.toMap(l2.headers)
                // The union of both key sets is walked, so a header present in only one request
                // reads as null on the other side and counts as a difference.
                val allKeys = HashSet<String>(headers1.keys)
                allKeys.addAll(headers2.keys)
                for (key in allKeys) {
                    if (!hashSet.contains(key)) {
                        val a1 = headers1[key]
                        val a2 = headers2[key]
                        // Example: with whitelist {x-a}, headers {x-a:1, x-b:2} against {x-a:3,
                        // x-b:5}: x-a is skipped, x-b differs, and one report is made with
                        // newValue 2 and oldValue 5.
                        if (a1 != a2) {
                            HashMap<String, String?>().apply {
                                put("key", key)
                                put("newValue", a1)
                                put("oldValue", a2)
                                put("interceptorId", str)
                            }.let {
                                // newValue always comes from l and oldValue from l2, so the
                                // argument order decides how the report reads.
                                ServiceManager.get().getService(IExceptionMonitor::class.java).reportException(
                                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("not valid header `").append(key).append("`")),
                                        Throwable(), it)
                            }
                            // Returning here means that once a header differs, the query
                            // parameters are never checked.
                            return
                        }
                    }
                }

                // java.net.URL throws MalformedURLException for an unparsable url; the catch below
                // handles it.
                val uri1 = URL(l.url)
                val query1 = uri1.query
                val parseQuery = QueryParamParser.parseQuery(query1)

                val uri2 = URL(l2.url)
                val query2 = uri2.query
                val parseQuery2 = QueryParamParser.parseQuery(query2)

                val allKeys2 = HashSet<String>(parseQuery.keys)
                allKeys2.addAll(parseQuery2.keys)
                for (key2 in allKeys2) {
                    if (!hashSet.contains(key2)) {
                        // A missing key becomes an empty list, so a key that is absent on one side
                        // and present with no values on the other compares equal. List equality is
                        // order-sensitive, so a=1&a=2 and a=2&a=1 differ.
                        var list =  parseQuery[key2] as List<String>?
                        if (list == null) {
                            list = ArrayList()
                        }
                        var list2 =  parseQuery2[key2] as List<String>?
                        if (list2 == null) {
                            list2 = ArrayList()
                        }
                        if (list != list2) {
                            HashMap<String, String?>().apply {
                                put("key", key2)
                                put("newValue", list.toString())
                                put("oldValue", list2.toString())
                                put("interceptorId", str)
                            }.let {
                                ServiceManager.get().getService(IExceptionMonitor::class.java).reportException(
                                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("not valid query `").append(key2).append("`")),
                                        Throwable(), it)
                            }
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // Any Exception, including a bad URL, is handed to another task runnable, together
                // with a fresh Throwable, and posted to the worker thread's handler instead of
                // escaping.
                ViewUtils.post(PumbaaWorkerThread.getHandler(), ARunnableS86S0200000_20(e, Throwable(), 192))
            }
        }
    }

    /**
     * Must run on a thread with a current GLES context. It allocates an empty RGBA texture the
     * size of the live settings, fills it from the image file at text when that file decodes, and
     * then passes the texture id and size to TextureUploader.
     */
    private fun uploadMockImageTexture() {
        val mockImageVideoWidget = first as MockImageVideoWidget
        mockImageVideoWidget.textureId = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mockImageVideoWidget.textureId)
        // Storage is allocated with null data, so if decoding fails the texture keeps its size but
        // its pixel contents are undefined. At 720x1280 this is 720*1280*4 = 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                (second as LiveStreamBase).getLiveSettings().width, (second as LiveStreamBase).getLiveSettings().height,
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        // Unbinding keeps later GL calls on this context from changing the new texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        // decodeFile returns null for a missing or undecodable file, which skips the fill step.
        val bitmap = BitmapFactory.decodeFile(text)
        if (bitmap != null && !bitmap.isRecycled) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mockImageVideoWidget.textureId)
            // GLUtils.texImage2D redefines level 0 with the bitmap's own width, height and format,
            // which may differ from the size allocated above.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            // Recycling is done only after the upload, once GL has taken the pixels, and the
            // recycle point is then recorded.
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        // The live settings size is reported even when the bitmap had another size.
        TextureUploader.upload(mockImageVideoWidget.textureId, (second as LiveStreamBase).getLiveSettings().width,
                (second as LiveStreamBase).getLiveSettings().height, false)
    }

    /**
     * Makes a blocking call on the current thread and hands the outcome to the callback in second.
     * On each path the callback is invoked once: a call failure, a parsed config, or a server
     * error (a default one when the error body cannot be read).
     */
    private fun fetchSparkConfig() {

        // Fields missing from the SparkConfigParams in first are sent as null; timestamp and
        // sdkVersion fall back to 0, and the channel falls back to "prod" when RegionManager has
        // none.
        val exceptionOrNull2 = runCatching {
            FallbackServer.api.getSparkConfig(
                text,
                (first as SparkConfigParams?)?.accessKey,
                (first as SparkConfigParams?)?.deviceId,
                (first as SparkConfigParams?)?.timestamp ?: 0L,
                (first as SparkConfigParams?)?.region,
                (first as SparkConfigParams?)?.sdkVersion ?: 0,
                (first as SparkConfigParams?)?.channel,
                (first as SparkConfigParams?)?.pkgName,
                RegionManager.instance.getEnvType().name,
                (RegionManager.instance.getChannel() ?: "prod")
            ).execute()
        }

        val tryCatch3 = exceptionOrNull2.exceptionOrNull()
        // A thrown call failure is delivered here. isSuccess is then false, so the block below
        // does not run and the callback is not invoked twice.
        if (tryCatch3 != null) {
            val invoke2 = (second as (Result<ShortLinkConfig>) -> Unit)
            invoke2.invoke(Result.failure(tryCatch3))
        }

        val invoke = (second as (Result<ShortLinkConfig>) -> Unit)

        if (exceptionOrNull2.isSuccess) {
            val value = exceptionOrNull2.getOrNull() as ApiResponse<*>
            val jsonObject = runCatching {
                // Only a successful response's body is parsed; otherwise null sends control to the
                // error-body path below.
                if (value.isSuccessful) {
                    JsonConverter.fromJson(
                        InputStreamReader((value.body as TypedInput).`in`(), Charsets.UTF_8).readText(),
                        FallbackServer.SparkConfigResponse::class.java
                    ) as FallbackServer.SparkConfigResponse?
                } else {
                    null
                }
            }
            val config = jsonObject.getOrNull()
            // A parsed response without a config object is treated the same as a failed parse.
            if (config != null && config.config != null) {
                invoke.invoke(Result.success(config.config))
                // The debug state is reset only for local test builds and only after the config
                // has been delivered.
                if (RegionManager.instance.isLocalTest && config.isCommonApiBlocked) {
                    (RomaDebugHolder.debugService.value as IRomaDebugService).resetDebugState()
                }
                // Returning here keeps the error-body path from running after a success.
                return
            }

            // A failure to read or parse errorBody, including a null body on a successful
            // response, is kept inside this Result rather than thrown.
            val exceptionOrNull = runCatching {
                JsonConverter.fromJson(
                    InputStreamReader(value.errorBody.`in`(), Charsets.UTF_8).readText(),
                    FallbackServer.ServerError::class.java
                ) as FallbackServer.ServerError
            }
            // The fallback ServerError has code 0 and message "response is null!". The cast to
            // Throwable relies on ServerError being a Throwable so it can travel in
            // Result.failure.
            val serverError = exceptionOrNull.getOrDefault(FallbackServer.ServerError(0, "response is null!", null)) as Throwable
            invoke.invoke(Result.failure(serverError))
        }
    }

    /**
     * Injects a script into the override holder's web view only when the web view exists and the
     * url in text still equals the current overrideUrl, so a result for a url that has since been
     * replaced is not applied. The script is built from the request config when the link setting
     * is enabled, and with type -1 otherwise. Exceptions are caught and dropped.
     */
    private fun handleOnSuccess() {
        try {
            if ((second as OverrideHolder).state.webView != null
                && text == (second as OverrideHolder).state.overrideUrl
            ) {
                if (SeclinkPetConfigSettings.getConfig().enable) {
                    ViewUtils.loadScript(
                        (second as OverrideHolder).state.webView,
                        JsScriptBuilder.build(
                            (first as WebRequestHolder).config,
                            text,
                            (second as OverrideHolder).state.url
                        )
                    )
                } else {
                    ViewUtils.loadScript(
                        (second as OverrideHolder).state.webView,
                        JsScriptBuilder.buildWithType(
                            -1,
                            text,
                            (second as OverrideHolder).state.url
                        )
                    )
                }
            } else {
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("onSuccess url is not same with current，task url: ").append(text)
                    .append(" urlFromOverride : ")
                    .append((second as OverrideHolder).state.overrideUrl))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the "predict_task_online" scene with the map from first and an empty bert_cache_dict.
     * Any outcome other than ResultCode.CelResult is reported as an error metric. On success the
     * business results are turned into KVAiResult objects, a success metric is sent, and the
     * optional callback in second is invoked. A null engine returns with no metric and no
     * callback.
     */
    private fun reportPredictResult() {
        val engine = JsInjectionRunner.engine ?: return
        val mapData = first as MutableMap<String, Any>
        val callback = second as ResultCallback?
        val resName = text

        val reportData = mutableMapOf<String, Any>("map_data" to mapData, "bert_cache_dict" to mutableMapOf<String, Any>())
        val result = TTMStrategyCenterManager.runScene(engine, "predict_task_online", TTMParamData(reportData))
        var resResult: Any? = null
        val resCode: ResultCode?
        if (result != null) {
            resResult = result.value
            resCode = result.code
        } else {
            // A null scene result leaves resCode null, which fails the CelResult check below and
            // is reported as an error.
            resCode = null
        }
        if (resCode != ResultCode.CelResult) {
            val errorJson = JSONObject()
            errorJson.put("source", resName)
            errorJson.put("error_info", "result is nil")
            // error_code falls back to 0 and error_desc to an empty string when the scene returned
            // nothing.
            errorJson.put("error_code", result?.code ?: 0)
            errorJson.put("error_desc", result?.toString() ?: "")
            EventReporter.reportEvent("pns_kv_model_metric", errorJson, null, null)
            return
        }

        // A successful result that is not a non-empty map, or that has no list under
        // bsusiness_ai_results, ends with no metric and no callback.
        if (resResult != null && resResult is Map<*, *> && !resResult.isEmpty()) {
            val businessResults = resResult["bsusiness_ai_results"]
            val kvResults1 = ArrayList<KVAiResult>()
            // Only an ArrayList is accepted here; any other collection type is skipped as if the
            // key were absent.
            if (businessResults != null && businessResults is ArrayList<*>) {
                for (dict in businessResults) {
                    if (dict !is Map<*, *>) {
                        continue
                    }
                    val path = dict["path"]
                    val probability = dict["probability"]
                    val dataType = dict["data_type"]
                    // Entries missing a field, or with a probability that is not a Double (such as
                    // an Integer 1), are dropped silently. Example: {path:"a", probability:0.8,
                    // data_type:"x"} becomes KVAiResult("a", "x", 0.8), with dataType passed
                    // before probability.
                    if (path is String && probability is Double && dataType is String) {
                        kvResults1.add(KVAiResult(path, dataType, probability))
                    }
                }
                // The success metric is sent even when every entry was dropped, and the callback
                // then receives an empty list.
                val successJson = JSONObject()
                successJson.put("source", resName)
                successJson.put("error_info", "none")
                EventReporter.reportEvent("pns_kv_model_metric", successJson, null, null)
                if (callback != null) {
                    callback.onResult(kvResults1)
                }
            }
        }
    }

    /**
     * Checks whether the key in first is still tracked by the LeakDetector in second. Tracked keys
     * are removed as their LeakKey entries are polled from its queue. A key already gone means no
     * leak. A key still present gets one retry after a forced GC when config.enabled is true; when
     * it is false, the key is reported at once.
     */
    private fun checkActivityLeak() {
        try {
            // drop the keys of every entry already taken from the queue
            while (true) {
                val queued = (second as LeakDetector).queue.poll() as LeakKey? ?: break
                (second as LeakDetector).keys.remove(queued.key)
            }
            // This first check runs before any GC, so a key whose entry was already queued needs
            // no collection.
            if (!(second as LeakDetector).keys.contains((first as LeakKey).key)) {
                if (AppContextProvider.isDebug()) {
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("No Leak First Check:").append(text))
                }
                return
            }
            // With detection disabled there is no GC retry, so a key that is still present is
            // reported as leaked straight away.
            if ((second as LeakDetector).config.enabled) {
                LeakDetector.triggerGc()
                // The queue is drained again after the forced collection, so entries queued by it
                // are removed before the key is checked a second time.
                while (true) {
                    val queued = (second as LeakDetector).queue.poll() as LeakKey? ?: break
                    (second as LeakDetector).keys.remove(queued.key)
                }

                if (!(second as LeakDetector).keys.contains((first as LeakKey).key)) {
                    if (AppContextProvider.isDebug()) {
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("No Leak:").append(text))
                    }
                } else {
                    (second as LeakDetector).reportLeak(first as LeakKey, text)
                }
            } else {
                (second as LeakDetector).reportLeak(first as LeakKey, text)
            }
        } catch (e: Exception) {
            // Exceptions are only logged here, so the ExceptionFilter check in branch 21 sees only
            // Errors.
            ViewUtils.logException(e)
        }
    }

    /**
     * Matches the layout read by branch 10: EffectManager in first, the AB info in second, and the
     * tag "live" in text.
     */
    constructor(effectManager: EffectManager, abInfo: JSONObject, taskType: Int)
            : this(
            first = effectManager,
            second = abInfo,
            text = "live",
            taskType = taskType)

    /**
     * Puts the log in first and the client in second, the layout branch 15 reads, with a fixed log
     * type in text.
     */
    constructor(client: AppLogClient, log: JSONObject, taskType: Int)
            : this(
            first = log,
            second = client,
            text = "live_client_monitor_log",
            taskType = taskType)

    /**
     * name is not stored. logType becomes text, matching the layout branch 18 reads.
     */
    constructor(observerSet: LogObserverSet, name: String?, logType: String?, log: JSONObject, taskType: Int)
            : this(
            first = log,
            second = observerSet,
            text = logType,
            taskType = taskType)

    /**
     * The fixed string in text becomes the Intent action in branch 3.
     */
    constructor(context: Context, components: List<ComponentName?>, taskType: Int)
            : this(
            first = context,
            second = components,
            text = "com.ss.android.ugc.tiktok.app.widget.SEARCH_WIDGET_CHECK_STATE",
            taskType = taskType)

    /**
     * flag is not stored. token becomes text, the key branch 14 uses in borderFrames.
     */
    constructor(frame: VideoFrame, token: String?, flag: Boolean, manager: InteractMixManager, taskType: Int)
            : this(
            first = frame,
            second = manager,
            text = token,
            taskType = taskType)

    /**
     * A taskType with no branch does nothing. Branches 4, 5, 6, 10, 14, 16 and 20 have no
     * surrounding try, so a Throwable thrown there (for 16, outside its inner catch) propagates
     * and skips TraceLogger.end.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                TraceLogger.begin("MockImageVideoWidget@8b2f.startMockImage\$1")
                try {
                    uploadMockImageTexture()
                } catch (e:Throwable) {
                    // A Throwable that the filter ignores is swallowed, and the trace is still
                    // ended below; any other is rethrown before the end call.
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MockImageVideoWidget@8b2f.startMockImage\$1")
            }
            1 -> {
                TraceLogger.begin("FallbackServer@2ca9.getSparkConfigInternal\$1")
                try {
                    fetchSparkConfig()
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FallbackServer@2ca9.getSparkConfigInternal\$1")
            }
            2 -> {
                TraceLogger.begin("SSCNxETEventService@337e.nxetNodeEventCallback\$1\$onEvent\$1")
                try {
                    val uri = (first as UpdateRequest).getOid()
                    // The event is dispatched only for ClickType.SHOW with a non-empty oid; the
                    // oid becomes the event's uri, and the third argument wraps the request and
                    // text.
                    if (second == ClickType.SHOW && !uri.isNullOrEmpty()) {
                        SSCEventCenter.dispatchEvent(
                                SSCEvent(
                                    uri,
                                    null,
                                    AwS162S1100000_20(first as UpdateRequest, text, 9),
                                    SSCEventSource.BTM
                                )
                            )
                    }
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SSCNxETEventService@337e.nxetNodeEventCallback\$1\$onEvent\$1")
            }
            3 -> {
                TraceLogger.begin("AppWidgetUtil@7643.notifyCheckAppWidgetState\$1")
                try {
                    // text is used as the Intent action sent with the component list.
                    AppWidgetNotifier.notifyCheckAppWidgetState(
                        first as Context,
                        Intent(text),
                        second as List<ComponentName?>
                    )
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AppWidgetUtil@7643.notifyCheckAppWidgetState\$1")
            }
            // Builds a monitor map from the current user and the region dispatch constants, then
            // parses the log line in text to add the refreshed url, log id and new region. When
            // the new region differs from the stored one in second, it also adds the diff flag and
            // two header values. The map is reported whether or not text matched.
            4 -> {
                TraceLogger.begin("AbsIESCronetDependAdapter@e01f.sendAppMonitorEvent\$1L")
                val userId = ServiceLocator.getAccountService().getCurUserId()
                val idcRegion = DispatchConstants.idc
                val regionSource = DispatchConstants.regionSource
                var regionCode = DispatchConstants.regionCode
                // optString returns an empty string for a missing key, so both stored values are
                // non-null here.
                var store_region_src = (second as JSONObject).optString("source")
                var store_region = (second as JSONObject).optString("store_region")
                if (!TextUtils.isEmpty(regionCode)) {
                    // Region values are lower-cased with the default locale before they go into
                    // the map.
                    regionCode = regionCode.lowercase(Locale.getDefault())
                }
                if (!TextUtils.isEmpty(store_region)) {
                    store_region = store_region.lowercase(Locale.getDefault())
                }
                val map = ArrayMap<String, Any>()
                map["operation"] = "Monitor Event"
                map["uid"] = userId
                map["event_time_stamp"] = System.currentTimeMillis()
                map["region_source"] = regionSource
                map["region_code"] = regionCode

                // region_idc is added only when the idc is non-empty.
                if (!TextUtils.isEmpty(idcRegion)) {
                    map["region_idc"] = idcRegion
                }
                if (!TextUtils.isEmpty(text)) {
                    ALog.i("RegionEvent", text)
                    val m = RegionMonitor.urlPattern.matcher(text)
                    // groupCount is the pattern's number of capturing groups rather than a
                    // per-match count, so this check depends only on urlPattern.
                    if (m.find() && m.groupCount() >= 4) {
                        val refreshedUrl = m.group(1)
                        val logId = m.group(2)
                        val logRegionCode = m.group(3)
                        val logRegionSrc = m.group(4)
                        map["url"] = refreshedUrl.replace("\\\\".toRegex(), "")
                        map["logId"] = logId
                        map["new_region_code"] = logRegionCode
                        map["new_region_source"] = logRegionSrc
                        // A difference in either code or source marks the entry. Example: a
                        // matched code "us" against a stored store_region "sg" adds diff=true,
                        // with log_code sg and new_region_code us.
                        if (m.group(3) != store_region || m.group(4) != store_region_src) {
                            map["log_source"] = store_region_src
                            map["log_code"] = store_region
                            map["diff"] = true
                            val attrMatcher = RegionMonitor.attrPattern.matcher(text)
                            if (attrMatcher.find() && attrMatcher.groupCount() >= 1) {
                                val attr = attrMatcher.group(1)
                                if (!TextUtils.isEmpty(attr)) {
                                    map["x-tt-tnc-attr"] = attr
                                }
                            }
                            val tncMatcher = RegionMonitor.withTncPattern.matcher(text)
                            if (tncMatcher.find() && tncMatcher.groupCount() >= 1) {
                                val tnc = tncMatcher.group(1)
                                if (!TextUtils.isEmpty(tnc)) {
                                    map["x-tt-with-tnc"] = tnc
                                }
                            }
                        }
                    }
                }
                // The report is sent even when text was empty or did not match, in which case the
                // map holds only the base fields.
                MonitorServiceImpl.getInstance().reportMap(map)
                TraceLogger.end("AbsIESCronetDependAdapter@e01f.sendAppMonitorEvent\$1L")
            }
            5 -> {
                TraceLogger.begin("AggregatedReportAction@6adf.onExecuteAction\$1L")
                val reports = (first as MutableMap<String, Any>)
                // Flags the aggregated report as sent on timeout before sending.
                reports["is_timeout_report"] = CallSiteInfo(ValueType.Bool, true)
                // Sending holds the map's monitor, so it does not overlap with other code that
                // locks the same map.
                synchronized(reports) {
                    ReportSender.sendReport(reports)
                }
                (second as EvictingCache<String?, MutableMap<String, Any>?>).remove(text)
                TraceLogger.end("AggregatedReportAction@6adf.onExecuteAction\$1L")
            }
            6 -> {
                TraceLogger.begin("MergeReportAction@8235.onExecuteAction\$1L")
                val reports = (first as MutableMap<String, Any>?)
                // reports!! throws NullPointerException for a null map, and this branch has no try
                // to catch it. The reason is set inside the lock together with the send.
                synchronized(reports!!) {
                    reports["merge_report_reason"] =
                        CallSiteInfo(ValueType.String, "timeout")
                    ReportSender.sendReport(reports)
                }
                (second as EvictingCache<String?, MutableMap<String, Any>?>).remove(text)
                TraceLogger.end("MergeReportAction@8235.onExecuteAction\$1L")
            }
            7 -> {
                TraceLogger.begin("ClientImpl@5fd5.setAlternateImageWithId\$1")
                // When mixUserInfos is null the safe call skips the put, and the region is not
                // recorded.
                try {
                    (second as LiveRtcClient).mixUserInfos?.put(text, first as RtcWaterMarkRegion)
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ClientImpl@5fd5.setAlternateImageWithId\$1")
            }
            8 -> {
                TraceLogger.begin("ClientImpl@5fd5.composeAlternateImages\$2")
                try {
                    // The mix stream is recomposed with the region list in first only while
                    // mixUserInfos exists.
                    if ((second as LiveRtcClient).mixUserInfos != null) {
                        (second as LiveRtcClient).updateMixStreamInternal(text, true, false, true, first as List<RtcWaterMarkRegion>)
                    }
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ClientImpl@5fd5.composeAlternateImages\$2")
            }
            9 -> {
                TraceLogger.begin("InteractEngineImpl@b747.onLogReport\$1")
                try {
                    val eventIndexDecorator = (second as InteractEngine).logDecorator
                    // Without a log decorator the message is dropped.
                    if (eventIndexDecorator != null) {
                        eventIndexDecorator.onMessage(text, (first as JSONObject));
                    }
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("InteractEngineImpl@b747.onLogReport\$1")
            }
            10 -> {
                val effectManager = first as EffectManager
                val jSONObject = second as JSONObject
                val funcTag = text
                TraceLogger.begin("EffectManager@a3e3.setABInfoToEffect\$1L")
                // The AB info is applied only while the effect manager reports itself valid.
                if (effectManager.isValid()) {
                    effectManager.effectSettings.setEffectABInfo(jSONObject, funcTag)
                }
                TraceLogger.end("EffectManager@a3e3.setABInfoToEffect\$1L")
            }
            11 -> {
                TraceLogger.begin("LiveCoreKaraokFilterV2@ff9f.setTuningParams\$1")
                try {
                    // The file path is logged before the tuning type is applied, so it is recorded
                    // even if setTuningType throws.
                    AVLog.logKibana(Log.INFO,
                        "LiveCoreKaraokFilterV2",
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("setTuningParams: filePath: ").append(text)),
                        null
                    )
                    (first as AudioDeviceModule).setTuningType(0, text)
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LiveCoreKaraokFilterV2@ff9f.setTuningParams\$1")
            }
            12 -> {
                TraceLogger.begin("AsyncSecStrategy@144a.<field>\$1\$onSuccess\$1")
                try {
                    handleOnSuccess()
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AsyncSecStrategy@144a.<field>\$1\$onSuccess\$1")
            }
            13 -> {
                // Builds one JSON report for a bridge call and sends it. runCatching swallows any
                // failure while building or sending, so this branch never throws and always ends
                // its trace.
                val record = first as BridgeRecord
                val context = second as BridgeReportContext
                val reportOpportunity = text
                TraceLogger.begin("MonitorBridgeInterceptor@e6aa.report\$1L")
                runCatching {
                    val json = JSONObject()
                    val preTransmuteBridge = WebViewRouteResolver.resolve(
                        record.routeKey
                    )
                    // url and path are added only when the route key resolves.
                    if (preTransmuteBridge != null) {
                        json.put("url", preTransmuteBridge.url)
                        json.put("path", preTransmuteBridge.path)
                    }
                    json.put("relativeView", record.relativeView)
                    json.put("relativeViewType", record.relativeViewType)
                    json.put("containerName", record.containerName)
                    json.put("containerType", record.containerType)
                    json.put("JSINameSpace", record.jsNameSpace)
                    // Module names have slashes replaced by dots, e.g. a/b/c becomes a.b.c.
                    json.put("JSIModuleName", record.jsModuleName?.replace("/", "."))
                    json.put("JSIMethodName", record.jsMethodName)
                    json.put("JSIMethodDescriptor", record.jsMethodDescriptor)
                    json.put("JSBName", record.jsbName)
                    // webRouter_dataflowId is written as 0 when the record has none.
                    json.put("webRouter_dataflowId", record.dataflowId ?: 0)
                    var JSBNameSpace = record.jsbNameSpace
                    if (preTransmuteBridge != null) {
                        val resolvedParams = preTransmuteBridge.params
                        val handler = resolvedParams?.get("target_handler")
                        val platform = resolvedParams?.get("__live_platform__")
                        // The namespace priority is a non-empty target_handler, then a non-empty
                        // __live_platform__, then the record's own. Example: handler "" and
                        // platform "p" gives "p".
                        JSBNameSpace = if (!handler.isNullOrEmpty()) handler else if (!platform.isNullOrEmpty()) platform else JSBNameSpace
                    }
                    json.put("JSBNameSpace", JSBNameSpace)
                    json.put("isAsync", record.isAsync)
                    json.put("report_opportunity", reportOpportunity)
                    // params and result go through JsonUtils unless the bridge name is in the allowed list
                    val recallExpected = context.request?.allowedNames?.firstOrNull { it == record.jsbName } == null
                    SystemClock.elapsedRealtimeNanos()
                    record.secureParams?.also {
                        // optString returns an empty string rather than null for a missing key, so
                        // dataflowId is written whenever secureParams exists.
                        it.optString("_jsb_secure_dataflow_id")?.let { value ->
                            json.put("dataflowId", value)
                        }
                        json.put(
                            "invokeParams",
                            if (recallExpected) JsonUtils.copyObject(it) else it
                        )
                    }
                    SystemClock.elapsedRealtimeNanos()
                    SystemClock.elapsedRealtimeNanos()
                    // The fallback order is invokeResult, then fallbackResult wrapped as a
                    // one-element list, then an empty object, so invokeResult is always written.
                    val finalResultJsonObject = record.invokeResult
                        ?: record.fallbackResult?.let { fallback ->
                            ContainerNameResolver.toJsonObject(listOf(fallback))
                        }
                        ?: JSONObject()
                    json.put(
                        "invokeResult",
                        if (recallExpected)
                            JsonUtils.copyObject(finalResultJsonObject)
                        else {
                            finalResultJsonObject
                        }
                    )
                    SystemClock.elapsedRealtimeNanos()
                    val relativeViewHierarchy = record.relativeViewHierarchy
                    // The hierarchy array is written only when it has at least one entry.
                    if (relativeViewHierarchy?.isNotEmpty() == true) {
                        val jsArray = JSONArray()
                        relativeViewHierarchy.forEach {
                            jsArray.put(it)
                        }
                        json.put("relativeViewHierarchy", jsArray)
                    }
                    // When the request has a callback the report goes to it, and it is also always
                    // sent once more through a fresh ReportContext.
                    context.request?.callback?.also {
                        ReportHelper.report(it, json)
                    }
                    ReportHelper.report(ReportContext(), json)
                }.exceptionOrNull()
                TraceLogger.end("MonitorBridgeInterceptor@e6aa.report\$1L")
            }
            14 -> {
                val frame = first as VideoFrame
                val token = text
                val singleMixManager = second as InteractMixManager
                TraceLogger.begin("InteractMixManager@3e6d.updateInteractTexture\$1L")
                // Releases the previous frame for this token before storing the new one, so a
                // token holds at most one frame in borderFrames. The first frame for a token has
                // nothing to release.
                val oldFrame = singleMixManager.borderFrames[token]
                if (singleMixManager.isSingleViewRender()) {
                    // In single-view render the release tag carries the session id, e.g. session
                    // 42 gives SingleViewRender_42.
                    oldFrame?.release(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("SingleViewRender_").append(singleMixManager.sessionId)))
                } else {
                    oldFrame?.release()
                }
                singleMixManager.borderFrames[token] = frame
                TraceLogger.end("InteractMixManager@3e6d.updateInteractTexture\$1L")
            }
            15 -> {
                TraceLogger.begin("LiveApplog@966f.onMonitorLog\$1")
                try {
                    (second as AppLogClient).sendMonitorLog(
                        text,
                        (first as JSONObject)
                    )
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LiveApplog@966f.onMonitorLog\$1")
            }
            16 -> {
                // Adds session_id and auto_report=1 to the attributes and forwards the event
                // through the upload target, but only when ensureInitialized leaves both handles
                // set. Mode 1 passes appId, event name and attributes; mode 2 omits appId; any
                // other mode skips the upload.
                val uploader = first as AppLogUploader
                val eventName = text
                val attributes = second as JSONObject
                TraceLogger.begin("AppLogEngineUploader@26e8.onEvent\$1L")
                EngineLogger.info("AppLogEngineUploader", "onEvent event $eventName")
                AppLogUploader.ensureInitialized()
                if (AppLogUploader.sessionIdMethod != null && AppLogUploader.uploadTarget != null) {
                    try {
                        attributes.put(
                            "session_id",
                            ApiCallHooks.invokeMethod(
                                AppLogUploader.sessionIdMethod, null, arrayOf<Any?>(),
                                EncodedText("dzBzEhEpEd7IQ14lQB2BaMaCmTvFuc2P232gRhQKcsJoMAtzC1eZv9IYp5r+", null)
                            ) as String?
                        )
                        attributes.put("auto_report", 1)
                        val mode = AppLogUploader.reportMode
                        if (1 == mode.get()) {
                            ApiCallHooks.invokeMethod(
                                AppLogUploader.uploadTarget, null,
                                arrayOf<Any?>(uploader.appId, eventName, attributes),
                                EncodedText("dzBzEhEpEd7IQ14lQB2BaMaCmTvFuc2P232gRhQKcsJoMAtzC1eZv9IYp5r+", null)
                            )
                        } else if (2 == mode.get()) {
                            ApiCallHooks.invokeMethod(
                                AppLogUploader.uploadTarget, null,
                                arrayOf<Any?>(eventName, attributes),
                                EncodedText("dzBzEhEpEd7IQ14lQB2BaMaCmTvFuc2P232gRhQKcsJoMAtzC1eZv9IYp5r+", null)
                            )
                        }
                    } catch (e: Exception) {
                        // Upload failures are logged and do not stop the local log call below.
                        EngineLogger.error("AppLogEngineUploader", "upload error " + e.toString())
                    }
                }
                // The event is always logged locally, with the added fields when the upload path
                // ran.
                EventLogger.logEvent(attributes)
                TraceLogger.end("AppLogEngineUploader@26e8.onEvent\$1L")
            }
            17 -> {
                TraceLogger.begin("KVAIManager@6a61.predictMap\$1\$1")
                try {
                    reportPredictResult()
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("KVAIManager@6a61.predictMap\$1\$1")
            }
            18 -> {
                TraceLogger.begin("LogObserver@225e.notifyObservers\$1")
                try {
                    // The catch sits outside the loop, so an exception from one observer, even an
                    // ignored one, skips every observer after it.
                    for (observer in (second as LogObserverSet).observers) {
                        observer.onLog(
                            text,
                            (first as JSONObject)
                        )
                    }
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LogObserver@225e.notifyObservers\$1")
            }
            19 -> {
                TraceLogger.begin("UIThreadGeckoUpdateListener@bac8.onUpdateFailed\$1")
                try {
                    (second as UIThreadGeckoUpdateListener).listener.onUpdateFailed(
                        text,
                        first as Throwable?
                    )
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("UIThreadGeckoUpdateListener@bac8.onUpdateFailed\$1")
            }
            20 -> {
                val request = first as Request?
                val request2 = second as Request?
                val tag = text
                TraceLogger.begin("TTNetRequestComparator@b468.compare\$1L")
                // When either request is null nothing is compared. The comparison runs on the
                // thread executing this runnable.
                if (request != null && request2 != null) {
                    compareRequests(request, request2, tag)
                }

                TraceLogger.end("TTNetRequestComparator@b468.compare\$1L")
            }
            21 -> {
                TraceLogger.begin("DetectActivityLeakTask@4e87.checkActivityLeak\$1")
                try {
                    checkActivityLeak()
                } catch (e:Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DetectActivityLeakTask@4e87.checkActivityLeak\$1")
            }
        }
    }

    /**
     * Prefixes the task type to the default identity string, e.g.
     * 17_Y.ARunnableS23S1200000_20@1b2c3d, so logs show which branch a queued instance will run.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
