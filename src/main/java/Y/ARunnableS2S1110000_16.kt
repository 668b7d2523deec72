/*
 * Runs one of six small jobs, picked by taskIndex in run(), each acting on the untyped target
 * together with the text and withHeader fields: saving and optionally parsing a permission
 * config's JSON, sorting a URL's host into preconnect hit or miss sets, marking an attribution
 * impression, calling an attribution URL, showing a feed ad card or reporting why it failed, and
 * sending an HTML preload request. The meaning of target, text and withHeader depends on the
 * index, and a target of the wrong type fails the cast with ClassCastException. Each companion
 * wrapper brackets its job in a TraceLogger begin/end pair and lets ExceptionFilter decide whether
 * a Throwable is swallowed. The impression job does not call the network itself: it submits a new
 * instance with index 3 to the executor from ExecutorHolder11.
 */
package Y

import X.AdUtils2
import X.ApiCall
import X.BridgeReport
import X.ConfigParser
import X.ErrorReporter22
import X.ExceptionFilter
import X.ExecutorHolder11
import X.FeedAdViewHolder2
import X.HttpHeader2
import X.LayoutChangeListener
import X.Logger14
import X.NetworkFlags
import X.PermissionConfig
import X.ServiceLocator18
import X.SspContext
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils5

import android.text.TextUtils

import com.bytedance.bpea.net3rd.api.I3rdRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.preload.ISimpleNetworkApi
import com.ss.android.ugc.aweme.ad.preload.ISimpleNetworkApiV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.maker.AttributionApiV2
import com.ss.android.ugc.aweme.multi.maker.GamingAnchorMaker

import org.json.JSONException
import org.json.JSONObject

open class ARunnableS2S1110000_16 : Runnable {
    /**
     * Job selector: 0 config save, 1 preconnect status, 2 impression, 3 attribution call, 4 feed
     * card show, 5 HTML request.
     */
    @JvmField
    val taskIndex: Int
    /**
     * Per-job flag: parse after save (0), also record a reused socket (1), use the header-carrying
     * calls (2, 3), show again a card already shown (4), or argument to
     * ServiceLocator18.getExtraHeaders (5).
     */
    @JvmField
    var withHeader: Boolean
    /**
     * Per-job string: JSON content (0), a URL (1, 2, 3, 5), or for the card job the trigger
     * source, compared with "user_interact" and forwarded to reportLoadFail.
     */
    @JvmField
    var text: String?
    @JvmField
    var target: Any?

    constructor(util: GamingAnchorMaker.AttributionUtil?, text: String?, withHeader: Boolean, taskIndex: Int) {
        this.taskIndex = taskIndex
        // Both branches store the same three values, so the result does not depend on taskIndex;
        // this overload only lets callers pass an AttributionUtil without casting.
        if (2 - taskIndex != 0) {
            this.withHeader = withHeader
            this.text = text
            this.target = util
        } else {
            this.target = util
            this.text = text
            this.withHeader = withHeader
        }
    }

    /**
     * General constructor; target must match the type that the chosen taskIndex later casts it to.
     */
    constructor(target: Any?, text: String?, withHeader: Boolean, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.target = target
        this.text = text
        this.withHeader = withHeader
    }

    /**
     * Job 0: target is a PermissionConfig. Null or empty text saves nothing. Otherwise the text is
     * parsed as JSON and saved under storageKey, and only when withHeader is set and
     * parserRef.get() returns a parser is the same object also passed to it with parseContext.
     */
    fun saveConfigurations() {
        if ((target as PermissionConfig).storageKey != null) {
            val report = BridgeReport()
            report.setCheckVal(!TextUtils.isEmpty(text), "value")
            report.addParam("label_permission_storage", (target as PermissionConfig).storageKey)
        }
        if (!TextUtils.isEmpty(text)) {
            try {
                val jsonObject = JSONObject(text)
                val config = target as PermissionConfig
                // Saving comes before parsing, so the stored JSON is kept even if the parser then
                // throws.
                config.storage.save(config.storageKey, jsonObject)
                if (withHeader && (target as PermissionConfig).parserRef.get() != null) {
                    ((target as PermissionConfig).parserRef.get() as ConfigParser).parse((target as PermissionConfig).parseContext, jsonObject)
                    return
                }
            } catch (e: JSONException) {
                // Only JSONException is caught here, and it only builds a message containing the
                // raw text; any other failure propagates to runPermissionConfigTask.
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("Parse configurations failed, local storage content: ").append(text))
            }
        }
    }

    /**
     * Job 1: target is an SspContext and text a URL. The URL is reduced to scheme plus host and
     * the result goes into hitHosts if preconnectHosts contains it, otherwise into missHosts.
     */
    fun handlePreconnectStatus() {
        Logger14.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("onPreconnectStatus, url: ").append(text)), tag = "CommerceLandPageSSPContext_")
        val url = text
        // A parse failure is reported and treated as a null host, so only the final "domain null
        // or blank" log runs.
        val host: String? = try {
            val uri = UriProtector.parse(url)
            StringBuilderUtils.release(StringBuilderUtils.acquire().append(uri.scheme).append("://").append(uri.host))
        } catch (e: Exception) {
            ErrorReporter22.report(e, "get host failed on network optimization")
            null
        }
        if (host != null && !host.isBlank()) {
            if ((target as SspContext).preconnectHosts.contains(host)) {
                Logger14.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("hit preconnect, ").append(text)), tag = "CommerceLandPageSSPContext_")
                (target as SspContext).hitHosts.add(host)
                if (withHeader) {
                    (target as SspContext).reusedHosts.add(host)
                    Logger14.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("socket reused, ").append(text)), tag = "CommerceLandPageSSPContext_")
                }
                // Returning here keeps a hit host out of missHosts; a host is only ever added to
                // one of the two sets per call.
                return
            }
            Logger14.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("miss preconnect, ").append(text)), tag = "CommerceLandPageSSPContext_")
            (target as SspContext).missHosts.add(host)
            return
        }
        Logger14.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("domain null or blank, url: ").append(text)), tag = "CommerceLandPageSSPContext_")
    }

    /**
     * Job 3: sends the URL in text through a monitor call and waits for it with execute(),
     * blocking the thread that runs this task. The response is ignored and any Exception goes to
     * ViewUtils5.reportError instead of reaching the wrapper.
     */
    fun callAttributionUrl() {
        try {
            // With attributionV2Enabled the third-party retrofit factory's AttributionApiV2 is
            // used; otherwise an IRetrofitFactory builder with a fixed base and thirdParty set
            // creates AttributionApi.
            if (NetworkFlags.attributionV2Enabled) {
                val attributionApiV2 = ServiceManager.get().getService(I3rdRetrofitFactory::class.java).create()
                    .create(AttributionApiV2::class.java)
                // withHeader selects the variant that also sends AttributionUtil.headers(); both
                // API paths make the same choice.
                if (withHeader) {
                    attributionApiV2.monitorWithHeader(text, GamingAnchorMaker.AttributionUtil.headers()).execute()
                    return
                }
                attributionApiV2.monitor(text).execute()
                return
            }
            val builder = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder("https://view.adjust.com")
            builder.thirdParty = true
            val api = builder.build().retrofit
                .create(GamingAnchorMaker.AttributionUtil.AttributionApi::class.java)
            if (withHeader) {
                api.monitorWithHeader(text, GamingAnchorMaker.AttributionUtil.headers()).execute()
                return
            }
            api.monitor(text).execute()
            return
        } catch (e: Exception) {
            ViewUtils5.reportError(e)
            return
        }
    }

    /**
     * Job 4: target is a FeedAdViewHolder2. A non-empty holder.failReason wins; otherwise a null
     * lynxCard or one not finished loading gives "data_load_fail", a finished but unloaded card
     * gives "load_timeout", and a finished, loaded card gives null.
     */
    fun showFeedAdCard() {
        val holder = target as FeedAdViewHolder2
        val reason = holder.failReason
        val failReason: String?
        if (reason != null && reason.length != 0) {
            failReason = holder.failReason
        } else {
            val card = holder.lynxCard
            if (card != null && card.isLoadFinished) {
                if (card.isLoaded) {
                    failReason = null
                } else {
                    failReason = "load_timeout"
                }
            } else {
                failReason = "data_load_fail"
            }
        }
        // Nothing happens only when all three hold: the reason is "comment_block" or
        // "share_block", isValidAd accepts the ad, and text is not "user_interact". For example
        // "share_block" with a valid ad and text "normal" skips both reporting and showing.
        if (failReason != "comment_block" && failReason != "share_block"
            || !AdUtils2.isValidAd((target as FeedAdViewHolder2).ad) || text == "user_interact") {
            // Any non-empty reason is reported through the card, with a null text sent as
            // "normal", and the card is not shown; with no lynxCard the failure is dropped
            // silently.
            if (failReason != null && failReason.length != 0) {
                val card = (target as FeedAdViewHolder2).lynxCard
                if (card != null) {
                    val from = text
                    card.reportLoadFail(failReason, from ?: "normal")
                }
                return
            }
            val shownHolder = target as FeedAdViewHolder2
            // cardShown prevents a repeat show, and withHeader true lets the show steps run again.
            if (shownHolder.cardShown && !withHeader) {
                return
            }
            // The flag is set before the dataCenter updates; a null dataCenter simply skips the
            // two true values it would receive.
            shownHolder.cardShown = true
            val center = shownHolder.dataCenter
            center?.put(true, "ad_feed_card_show_state")
            val center1 = (target as FeedAdViewHolder2).dataCenter
            center1?.put(true, "AD_ACTION_MOVE_OUT_DESC_AND_GONE")
            val layoutHolder = target as FeedAdViewHolder2
            val view = layoutHolder.cardContainer
            // No listener is added when cardContainer is null.
            view?.addOnLayoutChangeListener(layoutHolder.layoutListener.value as LayoutChangeListener)
            val postHolder = target as FeedAdViewHolder2
            // Hands the same holder and text to ARunnableS19S1100000_16 with index 14, posted 200
            // ms later on the holder's handler.
            ViewUtils5.postDelayed(200L, postHolder.handler, ARunnableS19S1100000_16(postHolder, text, 14))
            return
        }
    }

    /**
     * Job 5: target is a Map of header names to values and text is the page URL. Headers are added
     * in a fixed order: accept, referer and pass-id first, then the map's entries, then any extra
     * headers; a map key repeating one of the fixed names adds a second entry rather than
     * replacing it.
     */
    fun sendHtmlRequest() {
        val headers = ArrayList<HttpHeader2>()
        headers.add(HttpHeader2("accept",
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"))
        headers.add(HttpHeader2("referer", "https://www.app.example/"))
        headers.add(HttpHeader2("x-tt-pns-dt-pass-id", "268959748"))
        // Keys and values are cast to String?, so a non-string entry throws ClassCastException,
        // which then goes through ExceptionFilter in runHtmlRequestTask.
        for ((key, value) in target as Map<*, *>) {
            headers.add(HttpHeader2(key as String?, value as String?))
        }
        // A null result from ServiceLocator18 adds nothing.
        val extraHeaders = ServiceLocator18.getExtraHeaders(withHeader)
        if (extraHeaders != null) {
            headers.addAll(extraHeaders)
        }
        val call: ApiCall<String>
        // The V2 path passes text as the request URL to doGetForString with the headers; the
        // legacy path makes text the retrofit base and calls doGetForString with fixed arguments
        // and the same headers.
        if (NetworkFlags.simpleNetworkV2Enabled) {
            call = ServiceManager.get().getService(I3rdRetrofitFactory::class.java).newBuilder().addCommonParams(true).build()
                .create(ISimpleNetworkApiV2::class.java).doGetForString(text, headers)
        } else {
            val builder = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(text)
            builder.addCommonParams = true
            builder.thirdParty = true
            call = builder.build().retrofit.create(ISimpleNetworkApi::class.java).doGetForString(false, -1, "", null, headers, null)
        }
        try {
            // The body is fetched but not used; a failure is reported and not rethrown.
            call.execute().body()
            return
        } catch (e: Exception) {
            ErrorReporter22.report(e, "send preload h5 network failed")
            return
        }
    }

    // Dispatches to the body selected by taskIndex.
    final override fun run() {
        // Indexes outside 0..5 reach the empty branch, so run() returns without doing anything.
        when (taskIndex) {
            0 -> runPermissionConfigTask(this)
            1 -> runPreconnectStatusTask(this)
            2 -> runImpressionDelayTask(this)
            3 -> runAttributionUrlTask(this)
            4 -> runFeedAdCardShowTask(this)
            5 -> runHtmlRequestTask(this)
            else -> {}
        }
    }

    override fun toString(): String {
        // Prefixes the default Object string with the index, e.g. "3_" followed by the class name
        // and hash for an attribution task, so logs show which job an instance runs.
        return taskIndex.toString() + "_" + super.toString()
    }

    companion object {
        // Each task is traced; a failure is rethrown unless ExceptionFilter handles it.
        @JvmStatic
        fun runPermissionConfigTask(task: ARunnableS2S1110000_16) {
            // The same label string is passed to begin and end, so the two must stay identical in
            // each wrapper.
            TraceLogger.begin("PermissionConfig@f799.<init>\$1\$onValue\$1")
            try {
                task.saveConfigurations()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PermissionConfig@f799.<init>\$1\$onValue\$1")
        }

        @JvmStatic
        fun runPreconnectStatusTask(task: ARunnableS2S1110000_16) {
            TraceLogger.begin("CommerceLandPageSSPContext@54b7.onPreconnectStatus\$1")
            try {
                task.handlePreconnectStatus()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("CommerceLandPageSSPContext@54b7.onPreconnectStatus\$1")
        }

        @JvmStatic
        fun runImpressionDelayTask(task: ARunnableS2S1110000_16) {
            // Job 2 runs inline rather than through a member method; target is an AttributionUtil.
            TraceLogger.begin("GamingAnchorMaker\$AttributionUtil@e6f8.callAttributionImpressionDelay\$1")
            try {
                val util = task.target as GamingAnchorMaker.AttributionUtil
                val url = task.text
                val withHeader = task.withHeader
                // impressionSent is set even when the URL is null or empty, so after the first run
                // on a util, later runs do nothing, even with a real URL.
                if (!util.impressionSent) {
                    util.impressionSent = true
                    if (url != null && url.length != 0) {
                        // Index 3 makes the executor later run runAttributionUrlTask with the same
                        // util, url and withHeader.
                        ExecutorHolder11.getExecutor().submit(ARunnableS2S1110000_16(util, url, withHeader, 3))
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("GamingAnchorMaker\$AttributionUtil@e6f8.callAttributionImpressionDelay\$1")
        }

        @JvmStatic
        fun runAttributionUrlTask(task: ARunnableS2S1110000_16) {
            TraceLogger.begin("GamingAnchorMaker\$AttributionUtil@e6f8.callAttributionUrl\$1")
            try {
                task.callAttributionUrl()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("GamingAnchorMaker\$AttributionUtil@e6f8.callAttributionUrl\$1")
        }

        @JvmStatic
        fun runFeedAdCardShowTask(task: ARunnableS2S1110000_16) {
            TraceLogger.begin("FeedAdCardDelegate@b34a.show\$showRunnable\$1")
            try {
                task.showFeedAdCard()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("FeedAdCardDelegate@b34a.show\$showRunnable\$1")
        }

        @JvmStatic
        fun runHtmlRequestTask(task: ARunnableS2S1110000_16) {
            TraceLogger.begin("PreloadUtils@907c.sendHtmlRequest\$1")
            try {
                task.sendHtmlRequest()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PreloadUtils@907c.sendHtmlRequest\$1")
        }
    }
}
