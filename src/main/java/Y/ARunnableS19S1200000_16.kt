package Y

import X.AbstractBridge
import X.AdAwemeInfo
import X.AdFeatureCollector
import X.AnoleComponentController
import X.AnoleManagerImpl
import X.BidParams
import X.BridgeCallHolder
import X.BridgeErrorFactory
import X.BridgeInvocation
import X.BridgeReport
import X.CacheChecks
import X.CheckCallback
import X.CommerceLandPageSSPLifeCycle
import X.CommerceLandPageTTWebModule
import X.ConstantHolder50
import X.CrashTagger
import X.CreativeInfo2
import X.DefaultLogger
import X.EngineType2
import X.EventDispatcher11
import X.ExceptionFilter
import X.ExecutorHolder11
import X.HttpClient
import X.HttpMethod3
import X.ImageLoader10
import X.JsbException
import X.LandPageLog
import X.ListUtils16
import X.LoadMode
import X.LoadStatus4
import X.LogLevel7
import X.Logger14
import X.MainThreadExecutor23
import X.MapUtilsKt
import X.MetaTask
import X.MonitorFeature
import X.NoopCallback3
import X.PrefetchHtmlStatusRecordTask
import X.ReportBatch
import X.ResponseCallback3
import X.TraceLogger
import X.UriUtils
import X.UrlResolver
import X.UrlUtils3
import X.WebHolder

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.bytedance.crash.Npth
import com.bytedance.ies.web.jsbridge2.TimeLineEvent
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.newmedia.ad.WebAdUserAgentServiceImpl
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.realtime.ICommerceLandPageRealtimeResourceModule
import com.ss.android.ugc.aweme.series.feed.mylist.assme.MyListItemCell
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.SeriesCenterItemCell
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS244S0000000_16

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable shared by several tasks; [taskType] selects the work, and each branch
 * runs inside a trace section whose errors are swallowed when the filter allows it.
 */
class ARunnableS19S1200000_16(
    var secondArg: Any?,
    var payload: String?,
    var firstArg: Any?,
    val taskType: Int,
) : Runnable {

    private fun sendRequest() {
        if ((this.firstArg as BridgeCallHolder).config.method == HttpMethod3.POST) {
            (this.secondArg as HttpClient).post(
                this.payload, MapUtilsKt.emptyMap(),
                "application/x-www-form-urlencoded", JSONObject(),
                (this.firstArg as BridgeCallHolder).config.headers, null,
                ResponseCallback3.DEFAULT
            )
        } else {
            (this.secondArg as HttpClient).get(
                this.payload, MapUtilsKt.emptyMap(),
                (this.firstArg as BridgeCallHolder).config.headers, null,
                ResponseCallback3.DEFAULT
            )
        }
    }

    private fun processInvocation() {
        val abstractBridge = this.secondArg as AbstractBridge
        if (abstractBridge.released) {
            return
        }

        val createBridgeInvocation: BridgeInvocation? = try {
            abstractBridge.parseInvocation(JSONObject(this.payload))
        } catch (e: JSONException) {
            null
        }
        if (createBridgeInvocation != null) {
            (createBridgeInvocation.timeLineEvents as CopyOnWriteArrayList<TimeLineEvent>).add(this.firstArg as TimeLineEvent)
            if (createBridgeInvocation.version == 1 && !TextUtils.isEmpty(createBridgeInvocation.methodName) && !TextUtils.isEmpty(
                    createBridgeInvocation.callbackId
                )
            ) {
                abstractBridge.invokeMethod(createBridgeInvocation)
                return
            }
        }
        createBridgeInvocation.toString()
        if (createBridgeInvocation != null) {
            val report = BridgeReport()
            report.putString(this.payload, "value")
            report.putString("call_invalid_1", "reason")
            report.putTimeLine("label_abstract_bridge_reject", createBridgeInvocation.timeLineEvents)
            abstractBridge.reportCall(
                3, abstractBridge.currentUrl(), createBridgeInvocation.methodName, "call_invalid_1",
                createBridgeInvocation.timeLineEvents
            )
            abstractBridge.sendResult(
                BridgeErrorFactory.create(
                    JsbException(
                        createBridgeInvocation.version, "Failed to parse invocation."
                    )
                ), createBridgeInvocation
            )
            abstractBridge.finishInvocation(createBridgeInvocation)
        }
    }

    private fun reportExitWebPage() {
        val isTTWebView = (this.firstArg as CommerceLandPageSSPLifeCycle).webView?.let { TTWebViewHelper.isTTWebView(it) }
        (this.firstArg as CommerceLandPageSSPLifeCycle).sspContext?.reportExit(
            (pluggableSpi(IAdWebUtils::class.java)?.getUserAgentFromWebView(
                (this.firstArg as CommerceLandPageSSPLifeCycle).webView
            ) ?: ""),
            LoadMode.NORMAL,
            (this.firstArg as CommerceLandPageSSPLifeCycle).listeners,
            this.secondArg as CreativeInfo2, isTTWebView ?: false,
            (this.firstArg as CommerceLandPageSSPLifeCycle).getPreconnectState()
        )
        (this.firstArg as CommerceLandPageSSPLifeCycle).sspContext = null
        if ((this.firstArg as CommerceLandPageSSPLifeCycle).listeners.size == 0) {
            Logger14.log(" doReportMeta size = 0", tag = "CommerceLandPageSSPLifeCycle_")
        } else {
            try {
                val listeners = (this.firstArg as CommerceLandPageSSPLifeCycle).listeners.toTypedArray()
                (this.firstArg as CommerceLandPageSSPLifeCycle).listeners.clear()
                Logger14.log("doReportMeta ${listeners.size}", tag = "CommerceLandPageSSPLifeCycle_")
                EventDispatcher11.dispatch(MetaTask(ReportBatch(listeners)))
            } catch (e: Throwable) {
                Logger14.log("doReportMeta exception: ${Unit}", LogLevel7.E, "CommerceLandPageSSPLifeCycle_")
            }
        }
        Logger14.log(
            "onExitWebPage, cid: ${(this.firstArg as CommerceLandPageSSPLifeCycle).creativeId} \n webUrl:${this.payload}",
            tag = "CommerceLandPageSSPLifeCycle_"
        )
    }

    private fun triggerGeckoPreload() {
        (this.firstArg as CommerceLandPageTTWebModule).tryPreloadGecko(this.secondArg as CreativeInfo2)
        Logger14.log(
            "try trigger preload gecko onUserEnterWebPage, ${CommerceLandPageTTWebModule.channelPath}, $payload",
            LogLevel7.I,
            "CommerceLandPageTTWebModule_"
        )
    }

    private fun logUncompliantRequest() {
        val logStr = "uncompliant web request, method=" + this.payload + ", url=" + (this.firstArg as WebResourceRequest).url
        // The message is quoted as a JS string literal so request data cannot escape it
        (this.secondArg as WebView).evaluateJavascript("console.warn(${JSONObject.quote(logStr)});", NoopCallback3)
    }

    private fun injectCrashInfo() {
        val original = this.payload
        val str = if (original != null) {
            val uri = UriUtils.parse(original)
            UriUtils.getQueryParameter(uri, "url") ?: UriUtils.getQueryParameter(uri, "surl") ?: original
        } else {
            ""
        }
        val urls = ListUtils16.asList(str, this.payload)
        val identifier = UrlResolver.resolve(urls, this.firstArg as EngineType2, false).result
        val matchFirstGroup = UrlUtils3.matchFirstGroup(urls, BidParams.PID_REGEX)
        CrashTagger.record(
            this.payload,
            str,
            identifier,
            if (MonitorFeature.DECODE_PID.isEnabled()) Uri.decode(matchFirstGroup) else matchFirstGroup
        )
        val openList = this.secondArg as List<String>? ?: return
        when (this.firstArg as EngineType2) {
            EngineType2.WEB -> {
                Npth.removeCustomCrashReasonArray("alive_web_identifier")
                for (item in openList) {
                    Npth.addCustomCrashReasonArray("alive_web_identifier", item)
                }
            }
            EngineType2.LYNX -> {
                Npth.removeCustomCrashReasonArray("alive_lynx_identifier")
                for (item in openList) {
                    Npth.addCustomCrashReasonArray("alive_lynx_identifier", item)
                }
            }
            else -> {}
        }
    }

    private fun checkCacheAndReport() {
        val detector = this.firstArg as CacheChecks
        val url = this.payload
        val checkCallback = this.secondArg as CheckCallback
        runCatching {
            val uri = UriProtector.parse(url)
            val result = detector.isInCache(uri)
            "checkIfInCache complete: $url, result: $result"
            detector.dispatch(ARunnableS29S0110000_16(checkCallback, url, result, 3))
        }.onFailure {
            "checkIfInCache exception: $url, error: $it"
            detector.dispatch(ARunnableS101S0100000_16(checkCallback, url, 123))
        }
    }

    private fun recordAdFeature() {
        val arrayList: ArrayList<AdAwemeInfo> = AdFeatureCollector.pendingAds as ArrayList<AdAwemeInfo>
        val str: String? = this.payload
        val bool: Boolean = this.firstArg as Boolean
        val shouldPreWarm = AdFeatureCollector.shouldPreWarm((this.secondArg as AwemeRawAd).getFeature())
        val externalAction = (this.secondArg as AwemeRawAd).getFeature()?.externalAction
        arrayList.add(AdAwemeInfo(externalAction, str, bool, shouldPreWarm))
        AdFeatureCollector.updates.onNext(Any())
    }

    private fun prepareUserAgent() {
        val webView        = this.firstArg  as WebView
        val url            = this.payload
        val webHolder      = this.secondArg as WebHolder

        val isEnabledGoogle = webHolder.config?.enableWebGoogleLogin() ?: false
        val isPureMode      = webHolder.config?.pureMode() ?: false
        val traced          = MethodIDManager.begin(137969)

        if (!ConstantHolder50.lazyValue.value) {
            if (traced) { MethodIDManager.flush() }
            return
        }

        val finalUA = WebAdUserAgentServiceImpl.getInstance()
            .buildHeaders(webView, url, isEnabledGoogle)

        ExecutorHolder11.getExecutor().execute(ARunnableS2S1110000_16(finalUA, url, isPureMode, 5))
        if (traced) { MethodIDManager.flush() }
    }

    private fun prefetchLandPageResource() {
        val dependencyMgr =
            (this.firstArg as CommerceVideoDelegateKt).getDependencyManager()
        val realtimeModule =
            dependencyMgr.getModule(ICommerceLandPageRealtimeResourceModule::class.java)

        if (realtimeModule != null) {
            realtimeModule.prefetchLandPageHtml(this.secondArg as AwemeRawAd, this.payload)
            MainThreadExecutor23.submit(
                PrefetchHtmlStatusRecordTask(this.payload, LoadStatus4.START, null)
            )
        } else {
            DefaultLogger().log(
                LandPageLog.PREFETCH_HTML_EVENT,
                AFwS244S0000000_16.`get$arr$`(600)
            )
        }
    }

    override fun run() {
        when (this.taskType) {
            0 -> {
                TraceLogger.begin("PrefetchService@4d64.tryPrefetchByCache$2")
                try {
                    sendRequest()
                } catch (exception: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception)) throw exception
                }
                TraceLogger.end("PrefetchService@4d64.tryPrefetchByCache$2")
            }
            1 -> {
                TraceLogger.begin("AbstractBridge@7380.invokeMethod$2")
                try {
                    processInvocation()
                } catch (exception2: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception2)) throw exception2
                }
                TraceLogger.end("AbstractBridge@7380.invokeMethod$2")
            }
            2 -> {
                TraceLogger.begin("CommerceLandPageSSPLifeCycle@86e2.onExitWebPage$1")
                try {
                    reportExitWebPage()
                } catch (exception3: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception3)) throw exception3
                }
                TraceLogger.end("CommerceLandPageSSPLifeCycle@86e2.onExitWebPage$1")
            }
            3 -> {
                TraceLogger.begin("CommerceLandPageTTWebModule@fad7.onUserEnterWebPage$2")
                try {
                    triggerGeckoPreload()
                } catch (exception4: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception4)) throw exception4
                }
                TraceLogger.end("CommerceLandPageTTWebModule@fad7.onUserEnterWebPage$2")
            }
            4 -> {
                TraceLogger.begin("WebViewTTnetHook@3785.hookWebView\$2\$shouldInterceptRequest\$1")
                try {
                    logUncompliantRequest()
                } catch (exception5: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception5)) throw exception5
                }
                TraceLogger.end("WebViewTTnetHook@3785.hookWebView\$2\$shouldInterceptRequest\$1")
            }
            5 -> {
                TraceLogger.begin("SeriesCenterItemCell@21f6.onBindItemView$1$1")
                try {
                    (this.firstArg as SeriesCenterItemCell).coverWidth = (this.secondArg as RemoteImageView)
                        .width
                    (this.firstArg as SeriesCenterItemCell).coverHeight =
                        (this.secondArg as RemoteImageView).height
                    ImageLoader10.loadCover(this.secondArg as RemoteImageView,
                        payload,
                        (this.secondArg as RemoteImageView).width,
                        (this.secondArg as RemoteImageView).height)
                } catch (exception6: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception6)) throw exception6
                }
                TraceLogger.end("SeriesCenterItemCell@21f6.onBindItemView$1$1")
            }
            6 -> {
                TraceLogger.begin("HybridCrashHelper@e2be.injectInfo$1")
                try {
                    injectCrashInfo()
                } catch (exception7: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception7)) throw exception7
                }
                TraceLogger.end("HybridCrashHelper@e2be.injectInfo$1")
            }
            7 -> {
                TraceLogger.begin("FrescoCacheDetector@f0a1.checkIfInCache$2")
                try {
                    checkCacheAndReport()
                } catch (exception8: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception8)) throw exception8
                }
                TraceLogger.end("FrescoCacheDetector@f0a1.checkIfInCache$2")
            }
            8 -> {
                TraceLogger.begin("LandPagePreWarmHandler@d096.onAdAweme$1")
                try {
                    recordAdFeature()
                } catch (exception9: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception9)) throw exception9
                }
                TraceLogger.end("LandPagePreWarmHandler@d096.onAdAweme$1")
            }
            9 -> {
                TraceLogger.begin("MyListItemCell@307c.onBindItemView$1$1")
                try {
                    (this.firstArg as MyListItemCell).coverWidth = (this.secondArg as RemoteImageView).width
                    (this.firstArg as MyListItemCell).coverHeight = (this.secondArg as RemoteImageView)
                        .height
                    ImageLoader10.loadCover(this.secondArg as RemoteImageView,
                        payload,
                        (this.secondArg as RemoteImageView).width,
                        (this.secondArg as RemoteImageView).height)
                } catch (exception10: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception10)) throw exception10
                }
                TraceLogger.end("MyListItemCell@307c.onBindItemView$1$1")
            }
            10 -> {
                TraceLogger.begin("AnoleManagerAppearExtKt@ee31.registerPlayProgressObserverForHide\$2\$1\$isSuccess\$1")
                try {
                    if (AnoleComponentController.canHideComponent(this.firstArg as AnoleManagerImpl,
                            this.payload,
                            this.secondArg as AnoleComponentAppearModel))
                    {
                        (this.firstArg as AnoleManagerImpl).hideObservers[payload]
                            ?.onHide(this.secondArg as AnoleComponentAppearModel)
                    }
                } catch (exception11: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception11)) throw exception11
                }
                TraceLogger.end("AnoleManagerAppearExtKt@ee31.registerPlayProgressObserverForHide\$2\$1\$isSuccess\$1")
            }
            11 -> {
                TraceLogger.begin("AdWebViewInterceptor@e3f6.handleResponseWithPreloadedHTML$1")
                try {
                    prepareUserAgent()
                } catch (exception12: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception12)) throw exception12
                }
                TraceLogger.end("AdWebViewInterceptor@e3f6.handleResponseWithPreloadedHTML$1")
            }
            12 -> {
                TraceLogger.begin("CommerceVideoDelegateKt@740c.initLandPagePrefetchHtmlTask$6")
                try {
                    prefetchLandPageResource()
                } catch (exception13: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(exception13)) throw exception13
                }
                TraceLogger.end("CommerceVideoDelegateKt@740c.initLandPagePrefetchHtmlTask$6")
            }
        }
    }

    override fun toString(): String {
        return "${taskType}_${super.toString()}"
    }
}
