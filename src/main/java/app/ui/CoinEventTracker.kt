/*
 * Builds and logs analytics events for the coin task. It logs request start and end pairs timed
 * from a shared start timestamp, and pendant pause events that combine common page fields, pendant
 * fields and a pause type. Its mutable fields are shared state that CoinTaskManager2 reads and
 * clears, and that class also calls reportPause and reportRequest from its state transitions.
 */
package app.ui

import android.os.SystemClock
import org.json.JSONObject

object CoinEventTracker {
    var isRecording: Boolean = false
    var toastStartTime: Long = 0
    /**
     * Set by the "start" branch of reportRequest and read by the end branch, so an end report with
     * no earlier start measures from 0.
     */
    var requestStartTime: Long = 0
    var pauseRecorded: Boolean = false

    fun reportRequest(extraInfo: JSONObject?) {
        // Only an explicit "start" type opens a request; any other type, a missing key or a null
        // extraInfo is reported as the end of a request.
        if (extraInfo?.optString("type") == "start") {
            requestStartTime = SystemClock.elapsedRealtime()
            val params = EventParams7()
            params.putString("page_name", "search_coin")
            params.putString("path", "/tiktok/incentive/v1/task/done/activation")
            params.putString("type", "start")
            EventLogger.logEvent("rd_tiktokec_request_info", params.params)
        } else {
            val endTime = SystemClock.elapsedRealtime()
            val params = EventParams7()
            params.putString("page_name", "search_coin")
            params.putString("path", "/tiktok/incentive/v1/task/done/activation")
            params.putString("success", extraInfo?.optString("is_success"))
            params.putString("type", "end")
            params.putString("msg", extraInfo?.optString("msg"))
            params.putInt(EcSearchRewardsConfig.getConfig().retryTime, "retry_count")
            // Milliseconds since the last start, e.g. start at 5000 and end at 5350 gives 350;
            // putInt and putLong take the value before the key.
            params.putLong(endTime - requestStartTime, "duration")
            EventLogger.logEvent("rd_tiktokec_request_info", params.params)
        }
    }

    fun addCommonParams(params: EventParams7) {
        // 公共参数
        params.putString("EVENT_ORIGIN_FEATURE", "TEMAI")
        params.putString("page_name", "mall")
        params.putString("enter_from", "mall")
        params.putString("previous_page", "task_page")
    }

    fun addPendantParams(params: EventParams7) {
        // 悬浮球公共参数
        params.putString("pendant_type", "timer")
        // The pendant side follows layout direction: "left" under RTL, "right" otherwise.
        params.putString("pendant_position", if (RtlUtils6.isRtl()) "left" else "right")
        params.putInt(0, "is_clickable")
        params.putString("has_popup", "0")
    }

    fun reportPause(extraInfo: JSONObject?) {
        val params = EventParams7()
        addCommonParams(params)
        addPendantParams(params)
        val mallExtraInfo = PageSourceProvider
            .getSource("mall_extra_info")
        // A missing source is logged as an empty string rather than left out.
        params.putString("mall_extra_info", mallExtraInfo ?: "")
        params.putString("pause_type", extraInfo?.optString("pause_type"))
        EventLogger.logEvent("tiktokec_hover_pendant_pause", params.params)
    }
}
