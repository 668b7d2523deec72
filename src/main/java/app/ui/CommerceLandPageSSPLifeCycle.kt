/*
 * Tracks one ad creative's SSP context and forwards web view lifecycle events to it, keyed by a
 * creative id and a preconnect key. onSspBoot records bootTime and posts an SspBootTask. That task
 * builds sspContext from the scene, reuse and ttWebFlag fields stored earlier. Until it runs,
 * every forwarding call does nothing because sspContext is null. The view attach, detach, rebind
 * and page-entry handlers run on MainExecutor and refresh the context's web view when its url no
 * longer matches the page being shown. The companion holds lazily resolved services and the shared
 * map from key to lifecycle.
 */
package app.ui

import android.webkit.WebView

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.ss.android.ugc.aweme.ad.preload.interfaces.IWebAdUserAgentService
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.realtime.ICommerceLandPageRealtimeResourceModule

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

class CommerceLandPageSSPLifeCycle(override val creativeId: String, val preconnectKey: String): AdLynxLiftCycle {

    /**
     * Volatile because SspBootTask writes it under a lock while page callbacks read it without
     * one.
     */
    @Volatile
    var sspContext: SspContext? = null

    /**
     * scene and reuse are copied in by the boot task just before createSspContext reads them into
     * the new context.
     */
    var scene: String = ""

    var reuse: Boolean = false

    var webView: WebView? = null

    /**
     * Null until attachView runs; createSspContext passes it through unchanged, so a boot before
     * attachView gives the context null.
     */
    var ttWebFlag: Boolean? = null

    /**
     * Set only by onSspBoot; while null, getPreconnectState reports NO_BOOT.
     */
    var bootTime: Long? = null

    val listeners = arrayListOf<MetaRecord>()

    override fun matchesUrl(url: String): Boolean {
        // False whenever no context exists yet.
        return sspContext?.matchesUrl(url) == true
    }

    override fun addListener(record: MetaRecord) {
        listeners.add(record)
    }

    override fun rebindWebModel(webModel: AdWebModel) {
        // Detaches and reattaches the model's view so the context is bound to it, then refreshes
        // only when the context url differs from the model's load url and the model is visible.
        MainExecutor.execute {
            onViewDetached(webModel.webView)

            onViewAttached(webModel.webView, webModel)

            val sspContext = sspContext ?: return@execute

            if (sspContext.url != webModel.loadUrl && !webModel.isInvisible) {
                sspContext.refreshWebView(webModel.webView)
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, isReload: Boolean, isSpark: Boolean, isSSPRequest: Boolean) {
        sspContext?.onPageStarted(view, url, isReload, isSpark, isSSPRequest)
    }

    override fun attachView(view: WebKitView, adWebModel: AdWebModel, ttWebFlag: Boolean) {
        // Kept for appendTtWebInfo; the refresh below needs an existing context whose url differs
        // from the model's load url.
        webView = view

        this.ttWebFlag = ttWebFlag

        MainExecutor.execute {
            sspContext ?: return@execute

            if (sspContext?.url != adWebModel.loadUrl) {
                sspContext?.refreshWebView(adWebModel.webView)
            }
        }
    }

    override fun appendTtWebInfo(jsonData: JSONObject) {
        sspContext?.appendTtWebInfo(jsonData)

        // Fills is_ttweb only when the context did not add it; with no webView the value is null,
        // which org.json treats as removing the key, so the key stays absent.
        if (jsonData.has("is_ttweb").not()) {
            val boolean = webView?.run {
                TTWebViewHelper.isTTWebView(this)
            }
            jsonData.put("is_ttweb", boolean)
        }
    }

    override fun onPageFinished(webView: WebView, url: String, isSSPRequest: Boolean) {
        sspContext?.onPageFinished(webView, url, isSSPRequest)
    }

    override fun onEnterPage(webModel: CreativeInfo, url: String) {
        MainExecutor.execute {
            // Creatives that are not AdWebModel carry no web view to refresh, so they are ignored.
            if (webModel !is AdWebModel) return@execute

            val sspContext = sspContext ?: return@execute

            if (sspContext.url != url) {
                sspContext.refreshWebView(webModel.webView)
            }
        }
    }

    override fun onPageReady(view: WebView, url: String, isSpark: Boolean, isSSPRequest: Boolean, isError: Boolean) {
        sspContext?.onPageReady(view, url, isSpark, isSSPRequest, isError)
    }

    override fun onBootRequested(currentSSPUrl: String, scene: String, safeUrl: String, view: WebView, adWebModel: AdWebModel, ttWebFlag: Boolean) {
        MainExecutor.execute(PreloadTask(ttWebFlag = ttWebFlag, webModel = adWebModel, scene = scene, cycle = this@CommerceLandPageSSPLifeCycle, view = view, currentSSPUrl = currentSSPUrl, safeUrl = safeUrl))
    }

    override fun onViewAttached(webView: WebView, creativeInfo: CreativeInfo) {
        // The cast throws ClassCastException unless creativeInfo is an AdWebModel; pre-initialised
        // views are never attached to the context.
        val webModel = creativeInfo as AdWebModel
        MainExecutor.execute {
            if (webModel.loadingType != LandPage.WebLoadingType.PRE_INIT) {
                sspContext?.attachWebView(webView)
            }
        }

    }

    override fun onViewDetached(webView: WebView) {
        MainExecutor.execute {
            sspContext?.detachWebView(webView)
        }
    }

    override fun onSspBoot(parseResult: SSPResponse.Data, ssp: String, scene: String, reuse: Boolean, ad: AwemeRawAd, adWebModel: AdWebModel) {
        // Stamped on the calling thread before the task is queued, so preconnect times are
        // compared against the moment boot was requested, not when it runs.
        bootTime = System.currentTimeMillis()
        MainExecutor.execute(SspBootTask(this, ssp, scene, reuse, parseResult, ad, adWebModel))
    }

    fun createSspContext(currentSSPUrl: String, preconnectKey: String, safeUrl: String, parseResult: SSPResponse.Data, ad: AwemeRawAd, webModel: AdWebModel): SspContext {
        AdLogger.log("create commerce ssp context successfully. url: $preconnectKey", tag = TAG)
        return SspContext(creativeId, currentSSPUrl, safeUrl, preconnectKey, parseResult, scene, reuse, ad, ttWebFlag, webModel)
    }

    /**
     * Compares the registry's preconnect time for preconnectKey with bootTime: with bootTime 1000,
     * a stored 900 gives PRECONNECT_BEFORE_ENTER, 1000 or 1200 gives PRECONNET_AFTER_ENTER, and no
     * entry gives NO_PRECONNET.
     */
    fun getPreconnectState(): PreconnectState {
        val bootTime = bootTime
        if (bootTime != null) {
            val res = PreconnectRegistry.preconnectTimes[preconnectKey]
            return if (res != null) {
                if (res < bootTime) {
                    PreconnectState.PRECONNECT_BEFORE_ENTER
                } else {
                    PreconnectState.PRECONNET_AFTER_ENTER
                }
            } else {
                PreconnectState.NO_PRECONNET
            }
        }
        return PreconnectState.NO_BOOT
    }

    companion object{
        internal const val TAG = "CommerceLandPageSSPLifeCycle_"

        /**
         * Each provider resolves its service on the first read of value and reuses it afterwards.
         */
        @JvmField
        val resourceModuleProvider = lazy { ServiceManager.get().getService(ICommerceLandPageRealtimeResourceModule::class.java) }

        @JvmField
        val sspConfigProvider = lazy { ServiceManager.get().getService(AdBridgeService::class.java) }

        @JvmField
        val userAgentServiceProvider = lazy { ServiceManager.get().getService(IWebAdUserAgentService::class.java) }

        /**
         * Maps a creative's match key to its lifecycle; CommerceLandPageTTWebModule looks it up on
         * page entry, and being a ConcurrentHashMap it can be used from different threads.
         */
        @JvmField
        val lifeCycleMap = lazy { ConcurrentHashMap<String, AdLynxLiftCycle>() }

        @JvmField
        val cacheKeyProvider = lazy { MethodProviders.buildKey("ad_landing_page", null) }

    }
}
