/*
 * Pushes an ad landing page's Gecko-cached resources into the TTWebView runtime before loading,
 * when the preload settings and the runtime predictor allow it. onBeforeLoad resolves the Gecko
 * channel path for the ad's scene and channel and queues a preload. onBindWithView triggers the
 * same preload directly, and onRelease frees the runtime entries by creative id.
 * preloadGeckoResources reads the shared channelPath, so it uses whatever path the latest
 * onBeforeLoad stored. It records each creative in preloadCache so that repeat calls for that
 * creative return early. Page-entry callbacks are forwarded to the matching
 * CommerceLandPageSSPLifeCycle.
 */
package app.ui

import android.content.Context
import android.webkit.WebView

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

import org.json.JSONObject

class CommerceLandPageTTWebModule: BaseWebModule {
    companion object {
        private const val TAG = "CommerceLandPageTTWebModule_"

        @JvmField
        val preloadCache = LinkedHashMap<String, Pair<MutableSet<String>, MutableSet<String>>>()

        @JvmField
        var channelPath: String? = null

        @JvmStatic
        fun preloadGeckoResources(creativeInfo: CreativeInfo) {
            // Both the md5 json and the manifest json must exist for the channel; otherwise
            // nothing is cached or preloaded.
            val md5Json = AdLandPagePreloadServiceImpl.instance.getGeckoMd5Json(channelPath) ?: run {
                AdLogger.log("md5Json null, return", LogLevel.W, TAG)
                return
            }

            val manifestJson = GeckoConfigCacheFacade.getConfigJson(channelPath) ?: run {
                AdLogger.log("manifestJson null, return", LogLevel.W, TAG)
                return
            }
            val creativeId = creativeInfo.realCreativeIdStr

            val res = preloadCache[creativeId]

            if (res != null) {
                AdLogger.log("$creativeId, ${creativeInfo.loadUrl}, duplicated preload, return", LogLevel.W, TAG)
                return
            }

            val resGeckoTrue = LinkedHashSet<String>()
            val resGeckoFalse = LinkedHashSet<String>()

            preloadCache[creativeId] = Pair(resGeckoTrue, resGeckoFalse)

            // Each url key of the md5 json is a candidate. Only urls whose cache info has second
            // == 1 go on, and its first value is used as the md5 that names the local file and
            // keys the manifest entry.
            for (url in md5Json.keys()) {
                val pair = GeckoResourceHelper.getGeckoCacheInfo(url, channelPath)
                if (pair != null && pair.second == 1) {
                    val md5 = pair.first
                    // A failure to resolve the local file is logged and skips that url instead of
                    // ending the loop.
                    val filePath = runCatching { LocalFile(channelPath, md5).absolutePath }.onFailure {
                        AdLogger.log("get gecko file path failed, url:$url, channelPath:$channelPath, md5:$md5", LogLevel.E, TAG)
                    }.getOrNull() ?: continue

                    val resourceInfo = manifestJson.optJSONObject(md5) ?: continue

                    // Documents are skipped when that setting is on, and resources whose hit
                    // strategy is once are never preloaded here.
                    if (PreloadSettings.skipIfDocument.value && resourceInfo.optString("resourceType") == "document") {
                        continue
                    }

                    if (resourceInfo.optJSONObject("cacheStrategy")?.optString("hitStrategy") == "once") {
                        continue
                    }

                    val respHeader = resourceInfo.optJSONObject("respHeader")

                    // Each resource is preloaded on its own under the creative id, marked as a
                    // non-main resource that stays for the configured time. A missing runtime
                    // service yields null, which counts as a failure.
                    val res = TTWebViewHelper.getTtWebViewRuntimeService()?.preloadFile(
                        creativeId,
                        mapOf(Pair(url, filePath)),
                        JSONObject().apply {
                            put("isMainResource", false)
                            put("stayTimeMs", PreloadSettings.stayTimeMs.value.toLong())
                            if (respHeader != null) {
                                // A type is inferred only when the manifest gives response headers
                                // that lack Content-Type in both casings; the result is written
                                // into that respHeader object.
                                if (!respHeader.has("Content-Type") && !respHeader.has("content-type")) {
                                    val path = GeckoResourceHelper.cutQueryAndFragment(url)

                                    val mimetype = when {
                                        // Paths ending in .shtml or .do become text/html. For
                                        // a/b.js/x the last dot is at 3 and the text after it is
                                        // .js/x with a slash at 3, so the type is looked up for
                                        // a/b.js.
                                        path.endsWith(".shtml") || path.endsWith(".do")-> {
                                            "text/html"
                                        }
                                        path.contains(".") ->{
                                            // 最后一个"."之后若还有"/"，截掉"/"及其后内容再推断mimetype
                                            val slashIndex = path.substring(path.lastIndexOf(".")).indexOf("/")
                                            if (slashIndex > -1) {
                                                GeckoResourceHelper.getMimeType(path.substring(0, slashIndex + path.lastIndexOf(".")))
                                            } else {
                                                GeckoResourceHelper.getMimeType(path)
                                            }
                                        }
                                        else -> {
                                            GeckoResourceHelper.getMimeType(path)
                                        }
                                    }

                                    if (mimetype.isNotEmpty()) {
                                        val contentType = "$mimetype; charset=UTF-8"
                                        respHeader.put("Content-Type", contentType)
                                        AdLogger.log("add content-type : $contentType, $url", tag = TAG)
                                    }
                                }
                                put("responseHeaders", JsonHook.intercept(respHeader))
                            }
                            JsonHook.intercept(put("bizInfo", JSONObject().apply {
                                put("id", creativeId)
                            }))
                        },
                        null
                    )


                    // Only a true result marks the url as accepted; false or null is logged as a
                    // failure.
                    if (res == true) {
                        resGeckoTrue.add(url)
                        AdLogger.log("success gecko preload url with ttweb: $url", tag = TAG)
                    } else {
                        AdLogger.log("failed gecko preload url with ttweb: $url", LogLevel.E, TAG)
                    }
                }
            }
        }

        @JvmStatic
        fun isPredictorEnabled() = PreloadSettings.isPredictorSupported() && PreloadSettings.enablePredictor.value &&
                TTWebViewHelper.getTtWebViewRuntimeService()?.isPredictorEnable() == true
    }

    override fun initialize() {}

    override fun onBeforeLoad(
        channel: String?,
        webModel: CreativeInfo?,
        isAd: Boolean,
        ad: AwemeRawAd?,
        scene: String,
        enterMethod: String,
        enterFrom: String
    ) {
        // Needs preload enabled, an ad, a web model and the predictor; pages that IAdWebUtils does
        // not report as ad web pages are skipped.
        if (PreloadSettings.isEnabled().not()) {
            return
        }

        if (ad == null) return
        if (webModel == null) return

        if (isPredictorEnabled().not()) {
            AdLogger.log("useTTWebGeckoPreload = false, return", LogLevel.W, TAG)
            return
        }

        val isAdWebPage = ServiceManager.get().getService(IAdWebUtils::class.java).isAdWebPage(webModel as? AdWebModel)

        if (isAdWebPage.not()) {
            AdLogger.log("user enter web page again on reuse mode, return", LogLevel.W, TAG)
            return
        }

        val channelName: String? = ad.channelName
        val resourceModule =
            CommerceLandPageSSPLifeCycle.resourceModuleProvider.value
        // Overwritten on every call that gets this far, even with null when there is no resource
        // module or no path.
        channelPath = resourceModule?.getChannelPath(scene, channelName)
        AdLogger.log(
            "updateChannelPath, channelName:$channelName, scene:$scene, path:$channelPath",
            tag = "SSPModule"
        )

        if (channelPath == null) {
            // The return inside runCatching leaves onBeforeLoad itself, so no preload is queued
            // without a path.
            runCatching {
                AdLogger.log("updateChannelPath null, currentChannelPath", LogLevel.W, TAG)
                return
            }
        }

        MainExecutor.execute {
            preloadGeckoResources(webModel)

            AdLogger.log("try trigger preload gecko bindWithView, ${channelPath}, ${webModel.loadUrl}", tag = TAG)
        }
    }

    override fun onAwemeChanged(aweme: Aweme?) {
    }

    override fun onAwemeBind(newAweme: Aweme?) {
    }

    override fun onAwemeListUpdate(kind: Int, listAweme: List<Aweme>?) {
    }

    override fun onCollectInfo(
        jsonData: JSONObject,
        webModel: CreativeInfo
            ): JSONObject {
        // is_ttweb is added only when a Spark context exists for the container and its kit view is
        // a WebKitView. Pre-init status and duration are always added, and the same json object is
        // returned.
        SparkContext.findByContainerId(webModel.adContainerId)?.run {
            val webView = kitView
            if (webView is WebKitView) {
                jsonData.put(
                    "is_ttweb",
                    TTWebViewHelper.isTTWebView(webView)
                )
            }
        }

        jsonData.run {
            put(
                "ttweb_preinit_status",
                TTWebViewHelper.getPreInitStatus()
            )

            put(
                "ttweb_preinit_dur",
                TTWebViewHelper.getPreInitDuration()
            )
        }

        return jsonData
    }

    override fun onPreCreate(webModel: AdWebModel, webView: WebView, sparkContext: SparkContext) {

    }

    override fun onBindWithView(webView: WebKitView?, webModel: AdWebModel?) {
        if (PreloadSettings.isEnabled().not()) {
            return
        }

        if (webModel == null) {
            return
        }

        // Unlike onBeforeLoad, this neither checks the ad nor refreshes channelPath, so it uses
        // the path stored by the latest onBeforeLoad.
        if (isPredictorEnabled()) {
            preloadGeckoResources(webModel)

            AdLogger.log("try trigger preload gecko bindWithView, ${channelPath}, ${webModel.loadUrl}", LogLevel.I, TAG)
        }
    }

    override fun onSchemaParsed(webModel: BusinessCustomized, sparkContext: SparkContext) {
    }

    override fun onAttachContext(sparkContext: SparkContext, context: Context) {
    }

    override fun onPrepareLoad(
        url: String,
        enterMethod: String?,
        creativeInfo: CreativeInfo,
        sparkContext: SparkContext
    ) {
        if (PreloadSettings.isEnabled().not()) {
            return
        }

        // Forwards page entry to the lifecycle registered under the creative's match key; if none
        // is registered, nothing happens.
        MainExecutor.execute {
            CommerceLandPageSSPLifeCycle.lifeCycleMap.value[creativeInfo.matchKey]?.onEnterPage(creativeInfo, url)
        }
    }

    override fun onWebViewReady(
        webModel: AdWebModel,
        webView: WebView,
        sparkContext: SparkContext
    ) {

    }

    override fun onInfoReady(jsonData: JSONObject, sparkContext: SparkContext) {
    }

    override fun onEnterPage(creativeInfo: CreativeInfo, url: String) {
        // Same forwarding as onPrepareLoad, but without the preload-enabled check.
        MainExecutor.execute {
            CommerceLandPageSSPLifeCycle.lifeCycleMap.value[creativeInfo.matchKey]?.onEnterPage(creativeInfo, url)
        }
    }

    override fun onSparkError(sparkContext: SparkContext, code: Int, message: String?) {
    }

    override fun onLoadUrl(sparkContext: SparkContext, url: String?) {
    }

    override fun onPageDestroy(sparkContext: SparkContext) {
    }

    override fun onRelease(webModel: AdWebModel?, sparkContext: SparkContext) {
        if (PreloadSettings.isEnabled().not()) {
            return
        }

        if (isPredictorEnabled()) {
            // Frees the runtime preload entries stored under the creative id; a null model
            // releases the empty identifier.
            TTWebViewHelper.getTtWebViewRuntimeService()?.run {
                release(webModel?.realCreativeIdStr.orEmpty())
            }

            AdLogger.log("release identifier ${webModel?.realCreativeIdStr}", LogLevel.I, TAG)
        }
    }
}
