package Y

import X.BcmConfigLoader
import X.BooleanHolder
import X.BaseNativeInfo
import X.BtmLogger
import X.BtmSettings
import X.BridgeCallbacks
import X.CacheLog
import X.CachePool
import X.CacheUtils
import X.ChallengeMusicView
import X.ConfigPathResolver
import X.ErrorEvent2
import X.ErrorReporter21
import X.ExceptionFilter
import X.ExceptionReporter4
import X.GeckoLogger2
import X.HttpCallback
import X.JsonConfig
import X.JsonMerger5
import X.LazyKevaHolder
import X.Logger14
import X.MainThreadExecutor23
import X.NetResultListener
import X.NetWorkerType
import X.PlayerLogger2
import X.ResourceCollector
import X.ResourceListener5
import X.ResourceType5
import X.ResponseCacheList
import X.ResponseCacheStore
import X.ResponseCallback8
import X.ResponseCallback9
import X.SaveDataUrlResult
import X.ServiceLocator26
import X.SharedPrefsWrapper
import X.StringBuilderUtils
import X.StringExtKt
import X.SubResourceCollector
import X.TraceLogger
import X.TraceManager
import X.ValueBox
import X.VideoPlayerCache
import X.ViewReporter
import X.ViewUtils5
import X.WebSession
import X.XModelFactory
import X.ReflectionFactoryHolder

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.webkit.WebView

import com.bytedance.android.bcm.impl.config.BcmConfigModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.android.monitorV2.webview.WebViewMonitorJsBridge
import com.bytedance.bdturing.methods.JsBridgeModule
import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.bytedance.keva.Keva
import com.bytedance.live.render.engine.alphaplayer.model.VideoFileModelKotlin
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.ttvideoengine.TTVideoEngine

import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedHashSet

import kotlin.jvm.internal.AFwS214S0000000_33
import kotlin.jvm.internal.AwS110S1000000_33
import kotlin.jvm.internal.AwS72S0500000_33
import kotlin.jvm.internal.AwS80S1000000_1

import org.json.JSONArray

/**
 * Runnable that carries one of several task bodies, selected by [kind];
 * [runnable] holds the captured string and [rawTarget] the captured object.
 */
class BridgeTaskRunnable : Runnable {

    val kind: Int
    var rawTarget: Any? = null
    var runnable: String? = null

    constructor(moduleInner: JsBridgeModule, str: String?, i: Int) {
        this.kind = i
        this.rawTarget = moduleInner.LIZ
        this.runnable = str
    }

    constructor(moduleInner: com.tts.oecverify.methods.JsBridgeModule, str: String?, i: Int) {
        this.kind = i
        val iJsBridgeMethodExecutor = moduleInner.LIZ
        this.rawTarget = iJsBridgeMethodExecutor
        this.runnable = str
    }

    constructor(obj: Any?, str: String?, i: Int) {
        this.kind = i
        this.rawTarget = obj
        this.runnable = str
    }

    override fun run() {
        when (kind) {
            0 -> runReportPiaInfo()
            1 -> runBatch()
            2 -> runSendInitTimeInfo()
            3 -> runReportPageLatestData()
            4 -> runAndroidCallMethodParams()
            5 -> runInvokeMethod()
            6 -> runCallJsCode()
            7 -> runCallbackSuccess()
            8 -> runCallbackSuccessWrapper()
            9 -> runStreamResponseCallback()
            10 -> runCollect()
            11 -> runCollectSub()
            12 -> runDumpCachePool()
            13 -> runSetChallengeText()
            14 -> runOnLoadUrl()
            15 -> runCallbackBcmConfig()
            16 -> runStoreCachePool()
            17 -> runSaveDataUrl()
            18 -> runRemoveUser()
            19 -> runPreloadResource()
            20 -> runTryPreloadVideo()
            21 -> runFailureCallback()
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    /** WebViewMonitorJsBridge#reportPiaInfo$1.run（kind 0） */
    private inline fun runReportPiaInfo() {
        TraceLogger.begin("WebViewMonitorJsBridge@6e17.reportPiaInfo\$1")
        try {
            reportPiaInfo()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("WebViewMonitorJsBridge@6e17.reportPiaInfo\$1")
    }

    /** WebViewMonitorJsBridge#batch$1.run（kind 1） */
    private inline fun runBatch() {
        TraceLogger.begin("WebViewMonitorJsBridge@6e17.batch\$1")
        try {
            try {
                val jSONArray = JSONArray(runnable)
                var i = 0
                while (i < jSONArray.length()) {
                    val jSONObject = JSONArrayProtectorUtils.getJSONObject(jSONArray, i)
                    val webViewSession = (rawTarget as WebViewMonitorJsBridge).webViewViewSession
                    webViewSession.handleJsonEvent(jSONObject)
                    i++
                }
            } catch (e: Exception) {
                ViewUtils5.reportError(e)
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("WebViewMonitorJsBridge@6e17.batch\$1")
    }

    /** WebViewMonitorJsBridge#sendInitTimeInfo$1.run（kind 2） */
    private inline fun runSendInitTimeInfo() {
        TraceLogger.begin("WebViewMonitorJsBridge@6e17.sendInitTimeInfo\$1")
        try {
            sendInitTimeInfo()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("WebViewMonitorJsBridge@6e17.sendInitTimeInfo\$1")
    }

    /** WebViewMonitorJsBridge#reportPageLatestData$1.run（kind 3） */
    private inline fun runReportPageLatestData() {
        TraceLogger.begin("WebViewMonitorJsBridge@6e17.reportPageLatestData\$1")
        try {
            reportPageLatestData()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("WebViewMonitorJsBridge@6e17.reportPageLatestData\$1")
    }

    /** JsBridgeModule.AndroidJsInterface#callMethodParams$1.run（kind 4） */
    private inline fun runAndroidCallMethodParams() {
        TraceLogger.begin("JsBridgeModule\$AndroidJsInterface@a998.callMethodParams\$1")
        try {
            val androidJsInterface = rawTarget as JsBridgeModule.AndroidJsInterface
            val callback = ResponseCallback8(androidJsInterface.`this$0`, runnable)
            (rawTarget as JsBridgeModule.AndroidJsInterface).LIZ.LIZ(callback)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("JsBridgeModule\$AndroidJsInterface@a998.callMethodParams\$1")
    }

    /** JsBridgeModule.JS2NativeInterface#_invokeMethod$1.run（kind 5） */
    private inline fun runInvokeMethod() {
        TraceLogger.begin("JsBridgeModule\$JS2NativeInterface@64ff._invokeMethod\$1")
        try {
            val js2NativeInterface = rawTarget as JsBridgeModule.JS2NativeInterface
            val callback = ResponseCallback8(js2NativeInterface.`this$0`, runnable)
            (rawTarget as JsBridgeModule.JS2NativeInterface).LIZ.LIZ(callback)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("JsBridgeModule\$JS2NativeInterface@64ff._invokeMethod\$1")
    }

    /** JsBridgeModule#callJsCode$1.run（kind 6） */
    private inline fun runCallJsCode() {
        TraceLogger.begin("JsBridgeModule@bce5.callJsCode\$1")
        try {
            callJsCode()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("JsBridgeModule@bce5.callJsCode\$1")
    }

    /** oecverify JsBridge AndroidJsInterface#callMethodParams$1.run（kind 7） */
    private inline fun runCallbackSuccess() {
        TraceLogger.begin("JsBridgeModule\$AndroidJsInterface@ff63.callMethodParams\$1")
        try {
            val androidJsInterface = rawTarget as com.tts.oecverify.methods.JsBridgeModule.AndroidJsInterface
            val callback = ResponseCallback9(androidJsInterface.`this$0`, runnable)
            (rawTarget as com.tts.oecverify.methods.JsBridgeModule.AndroidJsInterface).LIZ.LIZ(callback)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("JsBridgeModule\$AndroidJsInterface@ff63.callMethodParams\$1")
    }

    /** oecverify JsBridge #callJsCode$1.run（kind 8） */
    private inline fun runCallbackSuccessWrapper() {
        TraceLogger.begin("JsBridgeModule@d3a5.callJsCode\$1")
        try {
            callJsCodeAlt()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("JsBridgeModule@d3a5.callJsCode\$1")
    }

    /** XRequestMethod#realHandle$streamResponseCallback$1$handleConnection$2.run（kind 9） */
    private inline fun runStreamResponseCallback() {
        TraceLogger.begin("XRequestMethod@868e.realHandle\$streamResponseCallback\$1\$handleConnection\$2")
        try {
            val urlConnection = rawTarget as NetResultListener
            val str = runnable
            if (str == null) {
                urlConnection.onResponse(0, "body is null", null)
            } else {
                urlConnection.onResponse(0, str, null)
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("XRequestMethod@868e.realHandle\$streamResponseCallback\$1\$handleConnection\$2")
    }

    /** ResourceTraceHelper#collect$1.run（kind 10） */
    private inline fun runCollect() {
        TraceLogger.begin("ResourceTraceHelper@2c37.collect\$1")
        try {
            TraceManager.setNativeInfoToTraceData(TraceManager.INSTANCE, runnable, ResourceCollector(rawTarget as BaseNativeInfo))
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("ResourceTraceHelper@2c37.collect\$1")
    }

    /** ResourceTraceHelper#collect$2.run（kind 11） */
    private inline fun runCollectSub() {
        TraceLogger.begin("ResourceTraceHelper@2c37.collect\$2")
        try {
            val json = runnable
            val collector = SubResourceCollector(rawTarget as BaseNativeInfo)
            TraceManager.collectByType(json, "subres", collector)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("ResourceTraceHelper@2c37.collect\$2")
    }

    /** NetCacheManager#dumpCachePool$1.run（kind 12） */
    private inline fun runDumpCachePool() {
        TraceLogger.begin("NetCacheManager@2bec.dumpCachePool\$1")
        try {
            dumpCachePool()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("NetCacheManager@2bec.dumpCachePool\$1")
    }

    /** BaseChallengeMusicView#setChallengeText$1.run（kind 13） */
    private inline fun runSetChallengeText() {
        TraceLogger.begin("BaseChallengeMusicView@3e12.setChallengeText\$1")
        try {
            (rawTarget as ChallengeMusicView).setChallengeText(runnable)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("BaseChallengeMusicView@3e12.setChallengeText\$1")
    }

    /** WebViewSession#onLoadUrl$1.run（kind 14） */
    private inline fun runOnLoadUrl() {
        TraceLogger.begin("WebViewSession@eb99.onLoadUrl\$1")
        try {
            ViewReporter.INSTANCE.reportView((rawTarget as WebSession).pageView, runnable)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("WebViewSession@eb99.onLoadUrl\$1")
    }

    /** BcmConfig$fetchBcmConfig$2#callback$1L（kind 15） */
    private inline fun runCallbackBcmConfig() {
        val inputStream = rawTarget as InputStream?
        val str = runnable
        TraceLogger.begin("BcmConfig\$fetchBcmConfig\$2@484e.callback\$1L")
        if (inputStream != null) {
            try {
                BcmConfigLoader.config = BtmSettings.getGson().fromJson(InputStreamReader(inputStream), BcmConfigModel::class.java)
                BtmLogger.log("BcmConfig", AwS80S1000000_1(str, 22), false)
                BcmConfigLoader.version = str
                BcmConfigLoader.status.set(3)
                val prefsHolder = BcmConfigLoader.prefsHolder
                val sPLocalDataManager = prefsHolder.value as SharedPrefsWrapper?
                if (sPLocalDataManager != null) {
                    sPLocalDataManager.putString("BcmConfig", GsonProtectorUtils.toJson(BtmSettings.getGson(), BcmConfigLoader.config))
                }
                val sPLocalDataManager2 = prefsHolder.value as SharedPrefsWrapper?
                if (sPLocalDataManager2 != null) {
                    sPLocalDataManager2.putString("version", BcmConfigLoader.version)
                }
            } catch (th: Throwable) {
                BtmLogger.log("BcmConfig", ErrorEvent2(th, 119), false)
                ErrorReporter21.report(4004, "load bcm error, fetch status: " + BcmConfigLoader.status.get(), null, null, null, null, null, th, null, 1532)
            }
        }
        TraceLogger.end("BcmConfig\$fetchBcmConfig\$2@484e.callback\$1L")
    }

    /** ResponseCacheManager#storeCachePool$1.run（kind 16） */
    private inline fun runStoreCachePool() {
        TraceLogger.begin("ResponseCacheManager@877d.storeCachePool\$1")
        try {
            storeCachePool()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("ResponseCacheManager@877d.storeCachePool\$1")
    }

    /** XSaveDataURLMethod#handleSaveDataURL$1$5.run（kind 17） */
    private inline fun runSaveDataUrl() {
        TraceLogger.begin("XSaveDataURLMethod@2ca2.handleSaveDataURL\$1\$5")
        try {
            val completionBlock = rawTarget as CompletionBlock
            val model: XBaseModel = XModelFactory.create(ReflectionFactoryHolder.createKClass(SaveDataUrlResult::class.java))
            val filePath = runnable
            (model as SaveDataUrlResult).setFilePath(filePath)
            BridgeCallbacks.sendResult(completionBlock, model as XBaseResultModel)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("XSaveDataURLMethod@2ca2.handleSaveDataURL\$1\$5")
    }

    /** PoiPlayNumRepository#removeUser$1.run（kind 18） */
    private inline fun runRemoveUser() {
        TraceLogger.begin("PoiPlayNumRepository@c8ad.removeUser\$1")
        try {
            val kevaHolder = rawTarget as LazyKevaHolder
            (kevaHolder.kevaLazy.value as Keva?)?.erase(runnable)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("PoiPlayNumRepository@c8ad.removeUser\$1")
    }

    /** PiaPreloader#preload$3$3.run（kind 19） */
    private inline fun runPreloadResource() {
        TraceLogger.begin("PiaPreloader@ca84.preload\$3\$3")
        try {
            preloadResource()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("PiaPreloader@ca84.preload\$3\$3")
    }

    /** LiveGiftVideoCacheManager#tryPreload$1.run（kind 20） */
    private inline fun runTryPreloadVideo() {
        TraceLogger.begin("LiveGiftVideoCacheManager@6da.tryPreload\$1")
        try {
            tryPreloadVideo()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("LiveGiftVideoCacheManager@6da.tryPreload\$1")
    }

    /** XDownloadFileMethod#handleDownloadFile$2$responseCallback$1$handleConnection$2.run（kind 21） */
    private inline fun runFailureCallback() {
        TraceLogger.begin("XDownloadFileMethod@53bf.handleDownloadFile\$2\$responseCallback\$1\$handleConnection\$2")
        try {
            val httpCallback = rawTarget as HttpCallback
            val str = runnable
            if (str == null) {
                httpCallback.onFailure(0, "body is null")
            } else {
                httpCallback.onFailure(0, str)
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("XDownloadFileMethod@53bf.handleDownloadFile\$2\$responseCallback\$1\$handleConnection\$2")
    }

    fun reportPiaInfo() {
        try {
            val jSONObject = JsonMerger5.parseJson(runnable)
            val optString = JsonMerger5.optString("type", jSONObject)
            val optObject = JsonMerger5.optObject("category", jSONObject)
            val optObject2 = JsonMerger5.optObject("metrics", jSONObject)
            val insight = WebViewMonitorHelper.getInstance()
            val pageView = (rawTarget as WebViewMonitorJsBridge).webViewViewSession.pageView
            insight.handlePiaInfo(pageView, optString, optObject, optObject2)
        } catch (th: Throwable) {
            ExceptionReporter4.reportException(th)
        }
    }

    fun reportPageLatestData() {
        val jSONObject = JsonMerger5.parseJson(runnable)
        val parseJson = JsonMerger5.parseJson(JsonMerger5.optString("performance", jSONObject))
        val parseJson2 = JsonMerger5.parseJson(JsonMerger5.optString("resource", jSONObject))
        val optString = JsonMerger5.optString("url", jSONObject)
        val jSONObject2 = JsonMerger5.parseJson(JsonMerger5.optString("cacheData", jSONObject))
        MainThreadExecutor23.post(PageLatestDataRunnable(this, optString, parseJson, parseJson2, jSONObject2, 1))
    }

    fun sendInitTimeInfo() {
        val navigationManager = (rawTarget as WebViewMonitorJsBridge).getNavigationManager()
        if (navigationManager != null) {
            val str = runnable
            val pageTimer = navigationManager.getPageTimer()
            val str2 = str ?: ""
            if (pageTimer.baseTimer.startTimeMs != 0L) {
                pageTimer.pauseAdjusted = true
                val longValue = try {
                    CastLongProtector.parseLong(str2)
                } catch (e: NumberFormatException) {
                    ExceptionReporter4.reportException(e)
                    0L
                }
                pageTimer.elapsedMs = longValue - pageTimer.baseTimer.startTimeMs
                if (pageTimer.elapsedMs < 0L) {
                    pageTimer.elapsedMs = 0L
                }
            }
            navigationManager.commit()
        }
    }

    fun callJsCode() {
        (rawTarget as WebView).evaluateJavascript("javascript:window.Native2JSBridge._handleMessageFromApp(" + runnable + ")", null)
        "callJsCode ====== " + runnable
    }

    fun callJsCodeAlt() {
        (rawTarget as WebView).evaluateJavascript("javascript:window.Native2JSBridge._handleMessageFromApp(" + runnable + ")", null)
        "callJsCode ====== " + runnable
    }

    fun dumpCachePool() {
        CacheLog.logger.log(AFwS214S0000000_33.`get$arr$`(366))
        val cachePool = rawTarget as CachePool
        val sb = StringBuilder()
        val visitedKeys = LinkedHashSet<Any>()
        val isFirst = BooleanHolder()
        isFirst.element = true
        val lastNode = ValueBox<Any>()
        val visitor = AwS72S0500000_33(lastNode, cachePool, visitedKeys, isFirst, sb, 0)
        var node: CachePool.Node? = cachePool.entries.head()
        while (node != null) {
            visitor.invoke(node)
            node = node.next()
        }
        val element = lastNode.element as CachePool.Node?
        if (element != null) {
            element.valueRef.set(null)
        }
        val content = sb.toString()
        CacheLog.logger.log(AwS110S1000000_33(content, 11))
        val key = runnable
        if (content.isBlank()) {
            CacheUtils.remove(key)
            return
        }
        CacheUtils.diskCache.storeStringJustDisk(key, content)
    }

    fun storeCachePool() {
        val responseCacheList = rawTarget as ResponseCacheList
        if (!responseCacheList.dirty) {
            return
        }
        responseCacheList.dirty = false
        val geckoLogger = GeckoLogger2.instance
        GeckoLogger2.log(geckoLogger, "ResponseCacheManager", "start to store cache list")
        val responseCacheList2 = rawTarget as ResponseCacheList
        GeckoLogger2.log(geckoLogger, "ResponseCacheManager", "[ProcessStart:ResponseCacheManager#trimAndGenerateCacheKey]")
        val sb = StringBuilder()
        val visitedKeys = LinkedHashSet<Any>()
        val isFirst = BooleanHolder()
        isFirst.element = true
        val lastNode = ValueBox<Any>()
        val visitor = AwS72S0500000_33(lastNode, responseCacheList2, visitedKeys, isFirst, sb, 3)
        var node: ResponseCacheList.Node? = responseCacheList2.entries.head()
        while (node != null) {
            visitor.invoke(node)
            node = node.next()
        }
        val element = lastNode.element as ResponseCacheList.Node?
        if (element != null) {
            element.valueRef.set(null)
        }
        GeckoLogger2.log(GeckoLogger2.instance, "ResponseCacheManager", "[ProcessEnd:ResponseCacheManager#trimAndGenerateCacheKey]")
        val content = sb.toString()
        GeckoLogger2.logInfo("ResponseCacheManager", "write back " + content, false)
        val key = runnable
        if (content.isBlank()) {
            ResponseCacheStore.delete(key)
            return
        }
        ResponseCacheStore.save(key, content)
    }

    fun preloadResource() {
        val resourceListener = rawTarget as ResourceListener5
        if (resourceListener.preloadedUrls.contains(runnable)) {
            Logger14.log(Logger14.defaultLogger, "Skip preload resource, url = " + runnable, null, "PiaCore", 2)
            return
        }
        Logger14.log(Logger14.defaultLogger, "Preload resource, url = " + runnable, null, "PiaCore", 2)
        val forest: Forest = resourceListener.forestHolder.forest
        val url = runnable
        forest.preload(
            url,
            RequestParams(ResourceType5.WEB_CHILD_RESOURCE).apply {
                this.source = "pia-preload"
                disableBuiltin = true
                needLocalFile = false
                parallelLoading = true
                enableCDNCache = true
                enableMemoryCache = true
                netWorker = NetWorkerType.TTNet
                customParams.put("hybrid_channel", "PIA_Preloader")
            },
            false,
            resourceListener.preloadSession,
            null,
            true
        )
    }

    fun tryPreloadVideo() {
        val context = rawTarget as Context
        val path = runnable
        if (path != null && !path.isBlank()) {
            val setting = LiveGiftVideoPlayerPerfOptSetting.INSTANCE
            val enablePreloadConfig = setting.isEnablePreloadConfig
            var videoFileModel: VideoFileModelKotlin? = null
            if (enablePreloadConfig) {
                val resolveKey = ConfigPathResolver.resolveKey(path) ?: ""
                var configJson: String
                if (setting.isEnableConfig) {
                    if (!path.isBlank()) {
                        configJson = VideoPlayerCache.getConfig(resolveKey)
                        if (configJson.isBlank()) {
                            configJson = ConfigPathResolver.resolveConfig(resolveKey) ?: ""
                            if (!configJson.isBlank()) {
                                VideoPlayerCache.putConfig(resolveKey, configJson)
                            } else {
                                configJson = ""
                            }
                        }
                    } else {
                        configJson = ""
                    }
                } else {
                    configJson = ConfigPathResolver.resolveConfig(resolveKey) ?: ""
                }
                videoFileModel = if (setting.isEnableConfig && StringExtKt.isNotBlank(configJson) && StringExtKt.isNotBlank(path)) {
                    if (path.isBlank()) {
                        if (configJson.isBlank()) null else GsonProtectorUtils.fromJson<VideoFileModelKotlin>(JsonConfig.gson, configJson, VideoFileModelKotlin::class.java)
                    } else {
                        val videoFileModel2 = VideoPlayerCache.getVideoFile(path)
                        if (videoFileModel2 == null) {
                            val parseJson = if (configJson.isBlank()) {
                                null
                            } else {
                                GsonProtectorUtils.fromJson<VideoFileModelKotlin>(JsonConfig.gson, configJson, VideoFileModelKotlin::class.java)
                            }
                            if (parseJson != null) {
                                VideoPlayerCache.putVideoFile(path, parseJson)
                            }
                            parseJson
                        } else {
                            videoFileModel2
                        }
                    }
                } else {
                    GsonProtectorUtils.fromJson<VideoFileModelKotlin>(JsonConfig.gson, configJson, VideoFileModelKotlin::class.java)
                }
            }
            PlayerLogger2.log("LiveGiftVideoCacheManager", "doPreload, videoModel = $videoFileModel")
            if (!path.isBlank() && videoFileModel != null && setting.isEnablePreloadPlayer) {
                val iHostAppContext = ServiceLocator26.getService(IHostAppContext::class.java)
                val resources: Resources? = iHostAppContext?.context()?.resources
                val configuration: Configuration? = resources?.configuration
                // Landscape layouts use the landscape item; everything else falls back to portrait
                val str = if (configuration != null && configuration.orientation != 1) {
                    val separator = File.separator
                    if (path.endsWith(separator, false)) {
                        val sb2 = StringBuilderUtils.newBuilder()
                            .append(path)
                        val landscapeModel = videoFileModel.landscape
                        StringBuilderUtils.build(sb2.append(landscapeModel?.path ?: ""))
                    } else {
                        val sb3 = StringBuilderUtils.newBuilder()
                            .append(path)
                            .append(separator)
                        val landscapeModel2 = videoFileModel.landscape
                        StringBuilderUtils.build(sb3.append(landscapeModel2?.path ?: ""))
                    }
                } else {
                    val sb = StringBuilderUtils.newBuilder()
                        .append(path)
                        .append(File.separator)
                    val portraitModel = videoFileModel.portrait
                    StringBuilderUtils.build(sb.append(portraitModel?.path ?: ""))
                }
                if (setting.isEnablePreloadPlayer) {
                    try {
                        val obtainPlayer = VideoPlayerCache.obtainPlayer(str, context, null, true)
                        obtainPlayer.initMediaPlayer()
                        obtainPlayer.preloadFlag = true
                        val playerVideoPath = obtainPlayer.getPlayerVideoPath("doPreloadVideo")
                        PlayerLogger2.log("LiveGiftVideoCacheManager", "doPreloadVideo, player=$obtainPlayer, videoPath = $str, playerVideoPath=$playerVideoPath")
                        if (TextUtils.equals(str, playerVideoPath)) {
                            PlayerLogger2.log("LiveGiftVideoCacheManager", "doPreloadVideo, player=$obtainPlayer, hit player cache, no need init player")
                            return
                        }
                        obtainPlayer.setDataSource(str)
                        PlayerLogger2.log("TTEnginePlayerImplKt", "prepareAsyncByPreload(), called with player : " + obtainPlayer.playerDescription())
                        val engine: TTVideoEngine? = obtainPlayer.engine
                        if (engine != null) {
                            engine.prepare()
                        }
                        VideoPlayerCache.replayPlayer(str, obtainPlayer)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
