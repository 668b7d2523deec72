/*
 * Records each incoming link as a typed LinkWrapper and reports analytics events that describe
 * those links. onReceiveLink is the entry point: it filters long and short links through
 * cold-start checks, stores the wrapper, notifies listeners, may fire a strategy trigger, and
 * reports a "get_" event. The later callbacks (short-to-long resolution, deeplink open, show
 * events) all go through reportReferrerLinkTrack. That method compares openUri against the stored
 * wrappers, builds one parameter set, and passes it to trackLinkEvent for sending. Links are
 * compared through hostPath, which reduces them to host plus path with digit segments masked. All
 * state lives in plain mutable fields of this object, so openUri and shortLinkUrl must be set
 * before the reports that should include them.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.app.IAwemeApplicationService
import com.ss.android.ugc.aweme.configuration.scene.UGStrategyTriggerAbility
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.link.NUJDeeplinkService
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService
import java.net.URLDecoder

object DeeplinkTracker {

    /**
     * Assigned only by onOpenDeeplink; until then reports write the string "null" as
     * open_origin_url, because toString on a null receiver gives "null".
     */
    var openUri: Uri? = null
    /**
     * Holds the long URL that a short link resolved to (set in onShortToLongSuccess);
     * reportReferrerLinkTrack prefers it over any stored SHORT_LINK wrapper.
     */
    var shortLinkUrl: String? = null

    var nvvFlag: Int = 0
    /**
     * nvv and fypNvv are sent unchanged in every referrer report; this object never assigns them.
     */
    var nvv: Int = 0
    var fypNvv: Int = 0

    /**
     * The service lookup runs once on first use and may yield null, in which case trackLinkEvent
     * skips the debug preference.
     */
    val debugServiceLazy: Lazy<INewUserDebugService?> = lazy {
        ServiceManager.get().getService(INewUserDebugService::class.java)
    }

    /**
     * Each listener gets onLinkReceived for every link that onReceiveLink accepts, after the link
     * is already in linkWrappers.
     */
    val linkCallbacks: MutableList<LinkReceiveListener> = mutableListOf()
    /**
     * Only ever appended to here, in arrival order, with duplicates kept; every firstOrNull lookup
     * therefore picks the earliest link of a type.
     */
    val linkWrappers: MutableList<LinkWrapper> = mutableListOf()

    /**
     * afReceiveState and ggReceiveState are not assigned in this object; shortReceiveState and
     * longReceiveState move to RECV_LINK in onReceiveLink.
     */
    var afReceiveState = ReceiveState.NOT_RECV
    var ggReceiveState = ReceiveState.NOT_RECV
    var shortReceiveState = ReceiveState.NOT_RECV
    var longReceiveState = ReceiveState.NOT_RECV

    /**
     * Per-type sets of event names already sent, so each deferred event name is reported at most
     * once for each type.
     */
    val afTrackedEventsLazy: Lazy<MutableMap<String, Boolean>> = lazy { mutableMapOf() }
    val ggTrackedEventsLazy: Lazy<MutableMap<String, Boolean>> = lazy { mutableMapOf() }

    var ggReferrerHostPath: String? = ""
    var ggReferrerOriginUrl: String? = ""

    /**
     * Click times that are missing default to 0, which makes each diff equal to the current
     * seconds value. Example: now 1000 and click 990 give 10, while click 1005 gives -5, which is
     * reported as -1. Any exception inside the block, such as one from parsing, drops the whole
     * report.
     */
    fun reportGpReferrerAnalysis(afUrl: String, gpReferrerUrl: String, referrerParams: Map<String, String>, isUseGpReferrer: Boolean) {
        runCatching {
            val clickTimeServer = referrerParams["referrer_click_time_server"]?.let { CastIntegerProtector.parseInt(it) } ?: 0
            val clickTime = referrerParams["referer_click_time"]?.let { CastIntegerProtector.parseInt(it) } ?: 0
            val now = TimeUtils.currentTimeSeconds()
            val serverDiff = now - clickTimeServer
            val clientDiff = now - clickTime
            // Negative differences are reported as -1
            val timeDiffServer = if (serverDiff < 0) -1 else serverDiff
            val timeDiff = if (clientDiff < 0) -1 else clientDiff
            val builder = ParamsBuilder()
            builder.putInt(if (isUseGpReferrer) 1 else 0, "is_use_gp_referrer")
            builder.putSanitized("af_host_path", hostPath(UriProtector.parse(afUrl)))
            builder.putSanitized("af_origin_url", afUrl)
            builder.putSanitized("gp_referrer_host_path", hostPath(UriProtector.parse(gpReferrerUrl)))
            builder.putSanitized("gp_referrer_origin_url", gpReferrerUrl)
            builder.putInt(timeDiffServer, "time_diff_server")
            builder.putInt(timeDiff, "time_diff")
            BackupReporter.report(builder, "analysis_gp_referrer_event")
        }
    }

    // Reduces a link to host + path, following redirect_url and masking numeric path segments.
    fun hostPath(uri: Uri?): String? {
        if (uri == null) return null
        var uri2: Uri = uri
        // For redirect paths, the redirect_url target is analysed instead; the original uri is
        // still what gets passed to resolveRedirect further down.
        if (uri.path?.contains("redirect") == true) {
            val redirectParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "redirect_url")
            if (redirectParam != null) {
                uri2 = UriProtector.parse(redirectParam)
            }
        }
        try {
            val host = uri2.host
            var path = uri2.path
            if (path.isNotNullOrEmpty()) {
                // Masks each slash followed by a run of digits: "/video/123/x" becomes
                // "/video/number/x", and "/123abc" becomes "/numberabc".
                val regex = Regex(pattern = "/\\d+")
                if (regex.containsMatchIn(path)) {
                    path = regex.replace(path, "/number")
                }
            }
            if (host != null) {
                // For webview and lynxview hosts with a url parameter, the result is a protocol
                // prefix plus the inner link's host and path, without digit masking; the
                // empty-protocol branch cannot be reached given the enclosing check.
                if (host.contains("webview") || host.contains("lynxview")) {
                    val url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "url")
                    if (url.isNotNullOrEmpty()) {
                        val protocol = if (host.contains("webview")) "webview://" else if (host.contains("lynxview")) "lynx://" else ""
                        val parsedUri = UriProtector.parse(url)
                        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(protocol).append(parsedUri.host).append(parsedUri.path))
                    }
                }
            }
            // Uses the masked path only to test the match; the resolved host and path are taken
            // from the original uri, not from the redirect target.
            val deepLinkService = ServiceManager.get().getService(IDeepLinkService::class.java)
            if (deepLinkService.matchesRedirectPath(host, path)) {
                val resolved = deepLinkService.resolveRedirect(uri)
                return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(resolved?.host).append(resolved?.path))
            }
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(host).append(path))
        } catch (ignored: Throwable) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uri2.host).append(uri2.path))
        }
    }

    /**
     * Priority is fixed at AF, then GG, then LONG, then SHORT, whatever order the links arrived
     * in; with no stored links the result is "not_link".
     */
    fun linkTypeDesc(): String {
        fun isTypeMatch(linkType: LinkType) = linkWrappers.any { it.linkType == linkType }
        return when {
            isTypeMatch(LinkType.AF_LINK) -> LinkType.AF_LINK.desc
            isTypeMatch(LinkType.GG_LINK) -> LinkType.GG_LINK.desc
            isTypeMatch(LinkType.LONG_LINK) -> LinkType.LONG_LINK.desc
            isTypeMatch(LinkType.SHORT_LINK) -> LinkType.SHORT_LINK.desc
            else -> {
                "not_link"
            }
        }
    }

    fun trackAfDeferredEvent(eventName: String) {
        // The event name is marked as sent before the report is built. If no AF link is stored,
        // origin_url becomes "null" and host_path null.
        if (!ColdStartChecker.isGateOpen()) return
        val trackedEvents = afTrackedEventsLazy.value
        if (trackedEvents.containsKey(eventName)) return
        trackedEvents[eventName] = true
        val afWrapper = linkWrappers.firstOrNull {
            it.linkType == LinkType.AF_LINK
        }
        val afUri = afWrapper?.uri
        val builder = ParamsBuilder()
        builder.putSanitized("deferred_type", "appsflyer")
        builder.putSanitized("event_type", eventName)
        builder.putSanitized("origin_url", afUri.toString())
        builder.putSanitized("host_path", hostPath(afUri))
        trackLinkEvent(builder, "deferred_link_track_event")
    }

    fun trackGgDeferredEvent(eventName: String) {
        // Mirrors trackAfDeferredEvent, but uses the GG link, a separate dedupe map and a
        // different deferred_type.
        if (!ColdStartChecker.isGateOpen()) return
        val trackedEvents = ggTrackedEventsLazy.value
        if (trackedEvents.containsKey(eventName)) return
        trackedEvents[eventName] = true
        val ggWrapper = linkWrappers.firstOrNull {
            it.linkType == LinkType.GG_LINK
        }
        val ggUri = ggWrapper?.uri
        val builder = ParamsBuilder()
        builder.putSanitized("deferred_type", "google_ads")
        builder.putSanitized("event_type", eventName)
        builder.putSanitized("origin_url", ggUri.toString())
        builder.putSanitized("host_path", hostPath(ggUri))
        trackLinkEvent(builder, "deferred_link_track_event")
    }

    fun trackLinkEvent(builder: ParamsBuilder, eventName: String) {
        // The strategy version is added only while the tab flag is set: "v1" or "v0" depending on
        // useV1Strategy.
        if (ShopTabFlags2.isTabShown) {
            val version = if (ShopTabFlags2.useV1Strategy) "v1" else "v0"
            builder.putString("deeplink_strategy_version", version)
        }
        // Debug output leaves out the raw origin URLs
        debugServiceLazy.value?.setPreference("link_track", "$eventName, params: ${builder.params.filterKeys { !it.contains("origin") }}")
        BackupReporter.report(builder, eventName)
    }

    /**
     * Sends only event_type, with none of the link fields that reportReferrerLinkTrack adds.
     */
    fun trackReferrerEvent(eventName: String) {
        val builder = ParamsBuilder()
        builder.putSanitized("event_type", eventName)
        trackLinkEvent(builder, "referrer_link_track_event")
    }

    fun reportReferrerLinkTrack(isCache: Boolean?, eventName: String, failureReason: String?) {
        val longUri = linkWrappers.firstOrNull { it.linkType == LinkType.LONG_LINK }?.uri
        val shortUri = shortLinkUrl?.let { UriProtector.parse(it) } ?: linkWrappers.firstOrNull { it.linkType == LinkType.SHORT_LINK }?.uri
        val afUri = linkWrappers.firstOrNull { it.linkType == LinkType.AF_LINK }?.uri
        val ggUri = linkWrappers.firstOrNull { it.linkType == LinkType.GG_LINK }?.uri
        val openLinkType: String
        val afMatch = linkWrappers.filter { it.linkType == LinkType.AF_LINK }.firstOrNull {
            hostPath(openUri) == hostPath(it.uri)
        }
        if (afMatch != null) {
            openLinkType = LinkType.AF_LINK.desc
        } else {
            val ggMatch = linkWrappers.filter { it.linkType == LinkType.GG_LINK }.firstOrNull {
                hostPath(openUri) == hostPath(it.uri)
            }
            openLinkType = if (ggMatch != null) {
                LinkType.GG_LINK.desc
            } else {
                val longMatch = linkWrappers.filter { it.linkType == LinkType.LONG_LINK }.any {
                    openUri.toString() == it.uri.toString()
                }
                if (longMatch) {
                    LinkType.LONG_LINK.desc
                } else {
                    val shortMatch = linkWrappers.filter { it.linkType == LinkType.SHORT_LINK }.any {
                        openUri.toString() == it.uri.toString()
                    }
                    // A short match is also counted when openUri equals the resolved long URL
                    // saved by onShortToLongSuccess.
                    if (shortMatch || shortLinkUrl == openUri.toString()) {
                        LinkType.SHORT_LINK.desc
                    } else {
                        ""
                    }
                }
            }
        }
        val shortForReport = shortLinkUrl
        // For a short-link open, the host path is taken from the resolved long URL rather than
        // from openUri.
        val openHostPath = if (openLinkType == LinkType.SHORT_LINK.desc && shortForReport != null) {
            hostPath(UriProtector.parse(shortForReport))
        } else {
            hostPath(openUri)
        }
        var needMall = 0
        // need_mall is 1 if any stored link, of any type, carries need_mall=1 in its query.
        if (linkWrappers.any {
                TextUtils.equals(
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        it.uri,
                        "need_mall"
                    ), "1"
                )
            }) {
            needMall = 1
        }
        val builder = ParamsBuilder()
        builder.putSanitized("event_type", eventName)
        builder.putSanitized("open_link_type", openLinkType)
        builder.putSanitized("open_host_path", openHostPath)
        builder.putSanitized("open_origin_url", openUri.toString())
        builder.putSanitized("long_link_host_path", hostPath(longUri))
        builder.putSanitized("long_link_origin_url", longUri.toString())
        builder.putSanitized("short_link_host_path", hostPath(shortUri))
        builder.putSanitized("short_link_origin_url", shortUri.toString())
        builder.putSanitized("af_host_path", hostPath(afUri))
        builder.putSanitized("af_origin_url", afUri.toString())
        builder.putSanitized("gg_host_path", hostPath(ggUri))
        builder.putSanitized("gg_origin_url", ggUri.toString())
        builder.putInt(nvv, "nvv")
        builder.putInt(fypNvv, "fyp_nvv")
        // is_pre_trans is 1 or 0 for the short-to-long callbacks and null for every other caller.
        builder.putObject(isCache?.let { if (it) 1 else 0 }, "is_pre_trans")
        builder.putSanitized("hit_pre_trans_exp", ShortLinkCache.preTransResult?.let { if (it) "v1" else "v0" })
        builder.putSanitized("gg_referrer_host_path", ggReferrerHostPath ?: "")
        builder.putSanitized("gg_referrer_origin_url", ggReferrerOriginUrl)
        builder.putInt(needMall, "need_mall")
        builder.putSanitized("failure_reason", failureReason)
        trackLinkEvent(builder, "referrer_link_track_event")
    }

    fun onReceiveLink(uri: Uri, linkType: LinkType) {
        // A malformed percent-encoding falls back to the raw string, so recording the URL never
        // fails on decoding.
        val decodedUrl = try {
            URLDecoder.decode(uri.toString(), "UTF-8")
        } catch (ignored: Throwable) {
            uri.toString()
        }
        // The URL and media sources are recorded before the filtering below, so they are kept even
        // for links that are then dropped.
        IntentionMatcher.recordUrl(decodedUrl)
        UriProtector.getQueryParameters(uri, "media_source").forEach { source ->
            IntentionMatcher.recordMediaSource(source)
        }
        // Only long and short links are filtered. With the gate closed, a link is dropped while
        // the app is hot; with it open, it is dropped unless the cache status is 1.
        if (linkType == LinkType.LONG_LINK || linkType == LinkType.SHORT_LINK) {
            if (!ColdStartChecker.isGateOpen()) {
                val appService = ServiceManager.get().getService(IAwemeApplicationService::class.java)
                if (appService.isAppHot) return
            }
            if (ColdStartChecker.isGateOpen()) {
                if (AgeGateCacheProvider.cache.getCacheStatus() != 1) return
            }
        }
        if (linkType == LinkType.SHORT_LINK) {
            shortReceiveState = ReceiveState.RECV_LINK
        }
        if (linkType == LinkType.LONG_LINK) {
            longReceiveState = ReceiveState.RECV_LINK
        }
        // Computed before the add, so the new link cannot match itself.
        val anyMatchingHostPath = linkWrappers.any {
            hostPath(uri) == hostPath(it.uri)
        }
        // Stored before callbacks and reporting, so listeners, linkTypeDesc and the report below
        // all see it.
        linkWrappers.add(LinkWrapper(uri, linkType))
        linkCallbacks.forEach {
            linkType.desc
            it.onLinkReceived()
        }
        LinkHolder.current = uri
        linkType.desc
        // The strategy trigger only fires for a link whose host + path has not been seen yet
        if (!anyMatchingHostPath) {
            UGStrategyTriggerAbility.getAbility().prepare()
            UGStrategyTriggerAbility.getAbility()?.trigger("link_start")
        }
        // Example: a LONG_LINK gives "get_" followed by its desc.
        val eventName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("get_").append(linkType.desc))
        reportReferrerLinkTrack(null, eventName, null)
        NUJDeeplinkService.getInstance().handleLink(uri)
    }

    fun reportEvent(eventName: String) {
        // Nothing is reported until at least one link has been stored.
        if (linkWrappers.isEmpty()) {
            return
        }
        reportReferrerLinkTrack(null, eventName, null)
    }

    fun reportShowEvent(linkTypeDescName: String) {
        if (linkWrappers.isEmpty()) {
            return
        }
        // The event name is "show_" plus the given desc, reported only once some link is stored.
        val eventName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("show_").append(linkTypeDescName))
        reportReferrerLinkTrack(null, eventName, null)
    }

    fun onShortToLongStart(isCache: Boolean, shortUri: Uri) {
        // Reports only for a short URI already stored with exactly the same string.
        val isMatch = linkWrappers.any { it.uri.toString() == shortUri.toString() }
        if (!isMatch) {
            return
        }
        reportReferrerLinkTrack(isCache, "short_to_long_start", null)
    }

    fun onShortToLongSuccess(shortUri: Uri, longUrl: String, isCache: Boolean) {
        val isMatch = linkWrappers.any { it.uri.toString() == shortUri.toString() }
        if (!isMatch) {
            return
        }
        // Saved before reporting, so this report already uses the long URL for the short-link
        // fields and the open match.
        shortLinkUrl = longUrl
        reportReferrerLinkTrack(isCache, "short_to_long_success", null)
    }

    fun onShortToLongFailed(isCache: Boolean, shortUri: Uri) {
        val isMatch = linkWrappers.any { it.uri.toString() == shortUri.toString() }
        if (!isMatch) {
            return
        }
        reportReferrerLinkTrack(isCache, "short_to_long_failed", null)
    }

    fun onOpenLinkSuccess() {
        reportReferrerLinkTrack(null, "open_link_success", null)
    }

    /**
     * Set before reporting, so the open_deeplink event classifies this uri.
     */
    fun onOpenDeeplink(uri: Uri) {
        openUri = uri
        reportReferrerLinkTrack(null, "open_deeplink", null)
    }

    /**
     * Applies the same digit masking as hostPath but keeps scheme, query and fragment. A webview
     * or lynxview link with a url parameter is replaced by that parsed inner link, unmasked;
     * redirect_url is not followed.
     */
    fun normalizeUriPath(uri: Uri): Uri {
        val host = uri.host
        var path = uri.path ?: ""
        if (path.isNotEmpty()) {
            val regex = Regex(pattern = "/\\d+")
            if (regex.containsMatchIn(path)) {
                path = regex.replace(path, "/number")
            }
        }
        val builder = uri.buildUpon().path(path)
        var builtUri = builder.build()
        if (host != null) {
            if (host.contains("webview") || host.contains("lynxview")) {
                val url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
                if (!url.isNullOrEmpty()) {
                    builtUri = UriProtector.parse(url)
                }
            }
        }
        return builtUri
    }

}
