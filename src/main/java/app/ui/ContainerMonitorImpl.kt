/*
 * Tracks one web container's navigation and errors in a single ContainerSession and turns them
 * into JSON tracking events passed to callbacks. fetchResource stores the opening URL as
 * session.current. callJsMethod, onPageFinished and requestAsync append "decision", "finish" and
 * "error" entries to session.history, and the previous entry decides whether transition events go
 * out, the call is skipped, or a trace is logged. onResourceError queues errors against the latest
 * decision entry. sendEvent emits the closing snapshot, flushes the queued errors grouped by page
 * through the stored callback, and removes this container from ProviderRegistry3.providers.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS121S1100000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS70S1000000_25
import org.json.JSONArray
import org.json.JSONObject

/**
 * containerKey is the entry that sendEvent removes from ProviderRegistry3.providers once the
 * closing event has been sent.
 */
class ContainerMonitorImpl(
    val containerKey: String
) : JsBridge2 {

    /**
     * All bridge methods share this state: history is the ordered decision/finish/error trail,
     * current is the opening URL info, and resourceErrors holds errors waiting for sendEvent.
     */
    val session = ContainerSession(0)
    /**
     * Each onResourceError call overwrites this with its own callback, so sendEvent delivers every
     * grouped report to the callback from the most recent resource error.
     */
    var resourceErrorCallback: ((JSONObject) -> Unit)? = null

    override fun getSessionInfo(): JSONObject {
        return session.sessionJson()
    }

    /**
     * Returns null until fetchResource has set session.current.
     */
    override fun getDeviceInfo(): JSONObject? {
        val current = session.current

        return current
            ?.toTrackingJson()
    }
    override fun sendEvent(url: String, params: JSONObject, callback: AwS70S1000000_25) {
        // The container URL carries the page URL in its "url" query parameter, and currentUrl is
        // null whenever the outer URL fails to parse.
        val uri = UriParser.parse(url, "CloseContainer_1")
        val currentUrl = uri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "url")
        }
        val currentUri = UriParser.parse(currentUrl, "CloseContainer_2")
        if (currentUri != null) {
            currentUri.host
            currentUri.path
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(currentUri, "bdhm_bid")
        }
        currentUri?.toString()
        // A null session.current also counts as changed, so a close with no prior fetchResource
        // reports is_url_changed = 1.
        val isUrlChanged = session.current?.referUrl != url
        val json = session.sessionJson()
        val currentJson = JSONObject()
        currentJson.put("is_url_changed", if (isUrlChanged) 1 else 0)
        val sessionJson = JsonMerger2.merge(
            json, currentJson, params
        )
        // The session snapshot reaches the callback before resource errors are flushed and before
        // this container leaves the registry.
        callback.invoke(sessionJson)
        val function = resourceErrorCallback
        if (function != null) {
            val state = session
            if (!state.resourceErrors.isEmpty()) {
                // group resource errors by the host and path of the page they occurred on
                val grouped = LinkedHashMap<Pair<String, String>, MutableList<TrackingInfo>>()
                // The key is the host and path of the decision entry that was current when the
                // error was recorded, with null mapped to "". For example, two errors under
                // ("a.com","/x") and one with no decision give two groups of 2 and 1.
                // LinkedHashMap keeps first-seen order.
                for (info in state.resourceErrors) {
                    val pair = Pair(info.pageName ?: "", info.query ?: "")
                    if (grouped.containsKey(pair)) {
                        grouped[pair]?.add(info)
                        continue
                    }
                    grouped[pair] = mutableListOf(info)
                }
                val reports = ArrayList<JSONObject>()
                for ((key, value) in grouped) {
                    val paths = JSONArray()
                    for (info in value) {
                        paths.put(info.path)
                    }
                    val urls = JSONArray()
                    for (info in value) {
                        val urlJson = JSONObject()
                        urlJson.put("url_host", info.host)
                        urlJson.put("url_path", info.path)
                        // itemId is the raw query string of the failed resource URL, as captured
                        // by onResourceError.
                        urlJson.put("url_query", info.itemId)
                        urls.put(urlJson)
                    }
                    val codes = JSONArray()
                    for (info in value) {
                        val codeJson = JSONObject()
                        codeJson.put("error_code", info.errorCode)
                        codeJson.put("error_message", info.errorMessage)
                        codes.put(codeJson)
                    }
                    val reportJson = JSONObject()
                    reportJson.put("url_host", key.first)
                    reportJson.put("url_path", key.second)
                    reportJson.put("resource_error_cnt", value.size)
                    // The three arrays are stored as JSON strings rather than nested arrays, and
                    // their elements line up with one another.
                    reportJson.put("resource_error_url_path", paths.toString())
                    reportJson.put("resource_error_url", urls.toString())
                    reportJson.put("resource_error_codes", codes.toString())
                    reports.add(reportJson)
                }
                // One report per page group, sent in first-seen order and without the caller's
                // params merged in.
                for (report in reports) {
                    function(report)
                }
            }
        }
        // This runs whether or not any resource error was reported.
        ProviderRegistry3.providers.remove(containerKey)
    }
    /**
     * Records a "finish" entry. With an empty history the transition is recorded from null. After
     * a decision for another URL, handleDecision emits events, while the same URL emits none but
     * is still appended. After an error on the same URL it logs a trace and stops without
     * appending. A repeated finish for the same URL is ignored.
     */
    override fun onPageFinished(url: String, params: JSONObject, callback: AwS121S1100000_12) {
        val currentUri = UriParser.parse(url, "onPageFinished")
        val state = session
        val now = System.currentTimeMillis()
        val report = UrlErrorReport(
            currentHost = currentUri?.host ?: "",
            path = currentUri?.path ?: "",
            timestamp = now,
            stage = "finish"
        )
        val events = ArrayList<JSONObject>()
        val last = state.history.lastOrNull()
        when (last) {
            null -> state.recordTransition(null, report, events)
            else -> when (last.stage) {
                "decision" -> {
                    if (!ContainerSession.isSameUrl(last, report)) {
                        state.handleDecision(last, report, events)
                    }
                }

                "error" -> {
                    if (ContainerSession.isSameUrl(last, report)) {
                        ErrorReporter22.report("container error trace: errorA->finishA, url=${report.path}")
                        return
                    }
                    state.recordTransition(last, report, events)
                }

                "finish" -> {
                    if (ContainerSession.isSameUrl(last, report)) {
                        return
                    }
                    state.recordTransition(last, report, events)
                }
            }
        }
        // Time spent since the previous entry: for example, a last timestamp of 1000 and a current
        // one of 1750 give 750. The result is 0 when there is no previous entry or its timestamp
        // is not positive.
        val stayTime = when {
            last == null -> 0L
            last.timestamp > 0L -> report.timestamp - last.timestamp
            else -> 0L
        }
        state.history.add(report.apply { this.durationMs = stayTime })
        // The current-state JSON is added after any transition events, so the callback sees the
        // transitions first. Each event is merged with params.
        events.add(state.currentJson())
        events.forEach {
            callback.invoke(JsonMerger2.merge(it, params))
        }
    }

    /**
     * Records the opening URL. Host and path come from the nested "url" page and are set only when
     * both URLs parse. bdhm_bid is read from the outer URL whenever it parses.
     */
    override fun fetchResource(url: String, params: JSONObject, callback: AwS574S0100000_12) {
        val uri = UriParser.parse(url, "OpenContainer_1")
        var currentUrl = uri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "url")
        }
        val currentUri = currentUrl
            ?.let { UriParser.parse(it, "OpenContainer_2") }
        var currentHost: String? = null
        var currentPath: String? = null
        var currentQuery: String? = null
        if (uri != null && currentUri != null) {
            currentUrl = currentUri.toString()
            currentHost = currentUri.host
            currentPath = currentUri.path
            currentQuery = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_bid")
        } else if (uri != null){
            currentQuery = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_bid")
        }
        var bizName: String = ""
        if (uri != null) {
            // A missing parameter becomes "", so siInfo is never null.
            bizName = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pipo_hybrid_biz")
                .orEmpty()
        }
        var externalTracking = ""
        if (uri != null) {
            externalTracking = UriProtector
                .com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pipo_additional_tracking_params") ?: externalTracking
        }
        val info = UrlTrackingInfo(
            referUrl = url,
            timestamp = System.currentTimeMillis(),
            referHost = currentHost,
            referPath = currentPath,
            itemId = currentQuery,
            siInfo = bizName,
            extraJson = externalTracking
        )
        // Replaces any earlier opening info; sendEvent and getDeviceInfo both read this value.
        session.current = info
        val json = info.toTrackingJson(
            includeUrl = true
        )
        callback.invoke(
            JsonMerger2.merge(
                json,params
            )
        )
    }

    /**
     * Records a "decision" entry. Only a directly preceding decision matters: for the same URL the
     * call returns without appending, and for a different URL a manual redirect built from the
     * previous decision's timestamp is added when the report config enables it.
     */
    override fun callJsMethod(url: String, params: JSONObject, callback: AwS121S1100000_12) {
        val uri = UriParser.parse(url, "onPageStarted")
        val state = session
        val now = System.currentTimeMillis()
        val report = UrlErrorReport(
            currentHost = uri?.host ?: "",
            path = uri?.path ?: "",
            timestamp = now,
            stage = "decision"
        )
        val events = ArrayList<JSONObject>()
        val last = state.history.lastOrNull()
        if (last != null && last.stage == "decision") {
            if (ContainerSession.isSameUrl(last, report)) return
            if (PipoContainerEventReportHolder.getReportConfig().enableAddManualRedirect) {
                state.addRedirect("redirect", last.timestamp, last, events)
            }
        }
        // Unlike finish and error entries, decision entries keep their default durationMs.
        state.history.add(report)
        events.add(state.currentJson())
        events.forEach {
            callback.invoke(JsonMerger2.merge(it, params))
        }
    }

    override fun onResourceError(
        url: String,
        errorCode: String,
        errorMessage: String,
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        val uri = UriParser.parse(url, "onResourceError")
        val state = session
        val host = uri?.host ?: ""
        val path = uri?.path ?: ""
        // The raw query of the failed resource, stored as itemId.
        val itemId = uri?.query
        // find the most recent "decision" entry in the history
        var index = -1
        // Walks backward from the end. After previous() returns an entry, nextIndex() is that
        // entry's index. For history [decision, finish, error] the loop stops at index 0.
        val iterator = state.history.listIterator(state.history.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous().stage == "decision") {
                index = iterator.nextIndex()
                break
            }
        }
        // With no decision entry, pageName and query stay null, and sendEvent groups the error
        // under ("","").
        val last = if (index >= 0) ListProtector.get(state.history, index) else null
        // Only queued here: nothing goes to the callback until sendEvent runs.
        state.resourceErrors.add(
            TrackingInfo(
                host = host,
                path = path,
                itemId = itemId,
                errorCode = errorCode,
                errorMessage = errorMessage,
                pageName = last?.currentHost,
                query = last?.path
            )
        )
        resourceErrorCallback = callback
    }

    /**
     * Records an "error" entry carrying errorCode and errorMessage. It mirrors onPageFinished with
     * the roles swapped: a repeated error for the same URL is ignored, and an error right after a
     * finish for the same URL logs a trace and stops without appending.
     */
    override fun requestAsync(
        url: String,
        errorCode: String,
        errorMessage: String,
        params: JSONObject,
        callback: (JSONObject) -> Unit
    ) {
        val uri = UriParser.parse(url, "onPageError")
        val state = session
        val host = uri?.host ?: ""
        val path = uri?.path ?: ""
        val now = System.currentTimeMillis()
        val sessionTimestamp = now
        val report = UrlErrorReport(
            timestamp = sessionTimestamp,
            currentHost = host,
            path = path,
            stage = "error",
            errorCode = errorCode,
            errorMessage = errorMessage
        )
        val events = ArrayList<JSONObject>()
        val last = state.history.lastOrNull()
        when (last) {
            null -> state.recordTransition(null, report, events)
            else -> when (last.stage) {

                "decision" -> {
                    if (!ContainerSession.isSameUrl(last, report)) {
                        state.handleDecision(last, report, events)
                    }
                }

                "error" -> {
                    if (ContainerSession.isSameUrl(last, report)) return
                    state.recordTransition(last, report, events)
                }

                "finish" -> {
                    if (ContainerSession.isSameUrl(last, report)) {
                        ErrorReporter22.report("container error trace: finishA->errorA, url=$path")
                        return
                    }
                    state.recordTransition(last, report, events)
                }
            }
        }
        val stayTime = when {
            last == null -> 0L
            // Same stay-time rule as onPageFinished, measured from this error's timestamp.
            last.timestamp > 0L -> sessionTimestamp - last.timestamp
            else -> 0L
        }
        state.history.add(report.apply { this.durationMs = stayTime })
        // Any transition events come first and the current state last, each merged with params
        // before it is delivered.
        events.add(state.currentJson())
        events.forEach {
            callback.invoke(JsonMerger2.merge(it, params))
        }
    }
}
