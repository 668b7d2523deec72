/*
 * Keeps per-ad state for pop-up web renderers and logs their show and render events. Entries sit
 * in a lazily built two-level map from creative id to key to AdEntry, where the key hashes the
 * current activity's hashCode with the tag, so one ad with one tag gets separate entries in
 * different activities. markRendering and attachRenderer create entries, onRenderResult stores the
 * first render result, and onShowEvent marks the entry shown; whichever of those two runs second
 * logs the render result. removeAdEntries drops all of an ad's entries and releases their
 * renderers, while the page, bridge, feed and lifecycle callbacks are empty.
 */
package app.ui

import android.content.Context
import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.getAwemeRawAdIdStr
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import org.json.JSONObject

class AdWebEventManager(config: WebEventConfig) : AdPopUpService {

    val adCache: DeferredValue2<MutableMap<String, MutableMap<String, AdEntry>>> =
        LazyFactory2.lazy(AdCacheFactory())

    override fun onFeedUpdate(type: Int, list: List<Aweme>) {
    }


    override fun onDestroy(context: SparkContext, name: String) {
    }

    fun getOrCreateEntry(ad: AwemeRawAd, tag: String): AdEntry {
        val creativeId = ad.creativeIdStr ?: ""
        // A null creativeIdStr files the entry under an empty-string creative id.
        val tagMap = adCache.value.getOrPut(creativeId) {
            mutableMapOf()
        }
        // Lookup within the creative id goes through buildKey, so the entry found depends on which
        // activity is current at call time.
        return tagMap.getOrPut(buildKey(tag)) {
            AdEntry().apply {
                this.adData = ad
            }
        }
    }

    fun findEntry(creativeId: String, tag: String): AdEntry? {
        val key = buildKey(tag)
        // Returns null when either the creative id or the key is absent; it never creates an
        // entry.
        return adCache.value[creativeId]?.get(key)
    }

    override fun showAd(type: Int, creativeId: String, tag: String): Boolean {
        val entry = findEntry(creativeId, tag) ?: return false
        // Only type 1 with a renderer attached shows anything and returns true; every other case
        // returns false.
        when (type) {
            1 -> {
                val renderer = (entry.renderer ?: return false)
                renderer.show()
                return true
            }

            else -> {
                return false
            }
        }
    }


    override fun onAwemeBind(aweme: Aweme) {

    }


    override fun onJsEvent(json: JSONObject, context: SparkContext) {
    }

    override fun onReady(context: SparkContext) {

    }

    override fun onError(context: SparkContext, code: Int, msg: String) {

    }

    override fun onPageStart(
        model: AdWebModel,
        view: WebView,
        context: SparkContext
    ) {

    }

    override fun onPageReady(
        model: AdWebModel,
        context: SparkContext
    ) {

    }

    override fun onPageFinish(
        model: AdWebModel,
        view: WebView,
        context: SparkContext
    ) {

    }

    override fun onLoadRequest(
        url: String,
        creativeInfo: CreativeInfo2,
        isMainFrame: Boolean,
        rawAd: AwemeRawAd,
        webPageTag: String,
        pageId: String,
        initialUrl: String
    ) {
    }


    override fun onBridgeCall(
        message: BusinessCustomized,
        context: SparkContext
    ) {

    }

    override fun onSchemeCall(
        scheme: String,
        param: String,
        info: CreativeInfo2,
        context: SparkContext
    ) {
    }

    override fun onAttach(context: SparkContext, appContext: Context) {

    }

    override fun markRendering(ad: AwemeRawAd?, tag: String) {
        if (ad == null) {
            return
        }
        // A null ad or creativeId records nothing; otherwise the start time set below is what
        // onRenderResult subtracts for the logged duration.
        val creativeId = ad.creativeId?.toString() ?: return
        val entry = findEntry(creativeId, tag) ?: getOrCreateEntry(ad, tag)
        entry.renderStartTime = System.currentTimeMillis()
        entry.renderStatus = RenderStatus.RENDERING
    }

    override fun onRenderResult(
        status: Int,
        creativeId: String,
        tag: String,
        message: String,
        url: String,
        success: Boolean
    ) {
        val entry = findEntry(creativeId, tag) ?: return
        // Only the first render result for an entry is kept, and later ones are ignored.
        if (entry.rendered) {
            return
        }
        if (!entry.shown) {
            // Once the ad is shown, renderStatus keeps its current value, so the logged status is
            // whatever was set before, such as RENDERING.
            entry.renderStatus = if (success) RenderStatus.RENDER_SUCCESS else RenderStatus.FAIL
        }
        entry.rendered = true
        entry.renderCode = status
        entry.errorMessage = message
        entry.errorUrl = url
        // 已曝光时才上报渲染结果，否则等曝光时再上报
        if (entry.shown) {
            // For example, a renderStartTime of 1000 and a current time of 1450 log 450 ms.
            logRenderResult(
                creativeId,
                tag,
                entry.adData?.logExtra ?: "",
                entry.renderStatus.ordinal,
                System.currentTimeMillis() - entry.renderStartTime,
                message,
                url,
                status
            )
        }
    }


    override fun attachRenderer(
        ad: AwemeRawAd?,
        tag: String,
        renderer: PopUpWebCallback
    ) {
        if (ad == null) {
            return
        }
        val creativeId = ad.creativeIdStr ?: return
        val entry = findEntry(creativeId, tag) ?: getOrCreateEntry(ad, tag)
        // Only the first renderer is kept and started; later ones for the same entry are ignored.
        if (entry.renderer == null) {
            entry.renderer = renderer
            renderer.startRender()
        }
    }


    override fun onShowEvent(creativeId: String, tag: String) {
        val entry = findEntry(creativeId, tag) ?: return
        entry.shown = true
        val logExtra = entry.adData?.logExtra
        AdWebEventLogger.logger.logAd(
            AdLogKeys.showEvent,
            creativeId,
            logExtra,
            null
        ) {
            this.tag = tag
        }
        // Duration 0 is passed, so logRenderResult leaves the duration field out.
        if (entry.rendered) {
            logRenderResult(
                creativeId,
                tag,
                logExtra,
                entry.renderStatus.ordinal,
                0,
                entry.errorMessage,
                entry.errorUrl,
                entry.renderCode
            )
        }
    }


    override fun initialize() {

    }

    override fun hasEntry(creativeId: String, tag: String): Boolean {
        return findEntry(creativeId, tag) != null
    }

    override fun removeAdEntries(aweme: Aweme) {
        val rawAdId = aweme.getAwemeRawAdIdStr()
        if (rawAdId.isNullOrEmpty()) {
            return
        }
        // Removes the whole tag map for that id, covering every tag and activity key at once.
        val wrapperMap = adCache.value.remove(rawAdId)
        if (wrapperMap.isNullOrEmpty()) {
            return
        }
        // Each renderer is released and the references are cleared, so the entry holds neither the
        // renderer nor the ad.
        wrapperMap.values.forEach { value ->
            value.renderer?.release()
            value.renderer = null
            value.adData = null
        }
    }

    companion object {
        // 缓存key由当前Activity的hashCode和tag组成
        @JvmStatic
        fun buildKey(tag: String): String {
            // With no current activity the number is 0; for example, hashCode 12345 and tag pop
            // give the string 12345-pop, which is then hashed.
            val point = ActivityTracker.currentActivity?.hashCode() ?: 0
            return FileNameUtils.hash(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(point).append('-').append(tag))
            )
        }

        @JvmStatic
        fun logRenderResult(
            creativeId: String,
            renderTag: String,
            logExtra: String?,
            renderStatus: Int,
            duration: Long,
            message: String?,
            url: String?,
            renderCode: Int
        ) {
            AdWebEventLogger.logger.logAd(
                AdLogKeys.renderEvent,
                creativeId,
                logExtra,
                null
            ) {
                this.tag = renderTag
                val jsonObject = JSONObject()
                jsonObject.put("status", renderStatus)
                jsonObject.put("msg", message ?: "")
                // Non-positive durations are left out of the extra data.
                if (duration > 0) {
                    jsonObject.put("duration", duration)
                }
                this.extraData = jsonObject.toString()
                this.url = url ?: ""
                this.renderCode = renderCode
            }
        }
    }
}
