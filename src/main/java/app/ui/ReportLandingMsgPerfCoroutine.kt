/*
 * Reports landing-message performance by reading the fetch record from the holder and turning its
 * timestamps into offsets from the performance base times. It fills a parameter map with either
 * success or error details, and that map goes both to the chat analytics service, keyed by the
 * single-chat user id, and to the im_landing_message_perf event.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics

class ReportLandingMsgPerfCoroutine(
    private val holder: ResourceHolder4,
    private val clickTime: Long
) : SuspendMarker13 {

    override suspend fun invokeSuspend() {
        TraceLogger.begin("IMLandingMsgPerfAnalytics@da0e.reportLandingMsgPerf\$1")
        // With no record nothing is reported, and the trace section is still closed here so begin
        // and end stay paired.
        val data = holder.loader ?: run {
            TraceLogger.end("IMLandingMsgPerfAnalytics@da0e.reportLandingMsgPerf\$1")
            return
        }
        val base = PerfTimeBase.getBaseTime()
        val entryBase = PerfTimeBase.getEntryBaseTime()
        // Offsets are taken from the base time; for example, base 1000, start 1250 and click 1400
        // give start_fetch_duration 250 and total_duration 400, while duration_for_click_entry
        // uses the entry base instead.
        val duration = data.startFetchDuration - base
        val duration2 = data.finishFetchDuration - base
        val duration3 = clickTime - base
        val duration4 = clickTime - entryBase
        val map = LinkedHashMap<String, String>()
        val e = data.exception
        if (e == null) {
            val info = data.sessionInfo
            map["enter_from"] = info?.enterFromForMob ?: ""
            map["enter_method"] = info?.enterMethod ?: ""
            map["duration_for_click_entry"] = duration4.toString()
            map["total_duration"] = duration3.toString()
            map["start_fetch_duration"] = duration.toString()
            map["finish_fetch_duration"] = duration2.toString()
            map["has_data"] = BoolIntConverter.convert(data.hasData).toString()
            data.preloadType?.let { pt -> map["preload_type"] = pt.key }
            map["is_preload_success"] = BoolIntConverter.convert(data.isPreloaded).toString()
            info?.let { si -> map["traffic_type"] = si.trafficType }
            data.setBy?.let { sb -> map["set_by"] = sb }
        } else {
            // Any exception that is not an ApiServerException2 reports error_code -1, and a
            // missing log id reports an empty one.
            val apiEx = e as? ApiServerException2
            val errorCode = apiEx?.errorCode ?: -1
            val respObj = apiEx?.rawResponse
            val logid = (respObj as? BaseResponse)?.extra?.logid ?: ""
            map["error_code"] = errorCode.toString()
            map["log_id"] = logid
        }
        val analytics: IIMChatAnalytics? = ChatAnalyticsProvider.get()
        analytics?.let { a ->
            var conversationId = ""
            val cid = data.sessionInfo?.singleChatFromUserId
            if (cid != null) conversationId = cid
            a.reportAsync(conversationId, map)
        }
        ServiceLocator15.getInstance().awaitReady()
        EventTracker43.trackEventAll("im_landing_message_perf", map)
        TraceLogger.end("IMLandingMsgPerfAnalytics@da0e.reportLandingMsgPerf\$1")
    }
}
