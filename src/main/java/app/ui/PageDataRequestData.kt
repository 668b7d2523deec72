/*
 * Packages the duration, success flag and status of one detail-page data request, and
 * reportPageDataRequest sends them as an analytics event after stamping RequestTimer.
 */
package app.ui

import android.os.SystemClock

data class PageDataRequestData(
    val duration: Long,
    val isSuccess: Int,
    val statusCode: Int,
    val statusMsg: String
) {
    fun reportPageDataRequest() {
        linkedMapOf<String, String>().apply {
            put("duration", duration.toString())
            // Because isSuccess is an Int, it is reported as its digits, so 1 becomes "1".
            put("is_success", isSuccess.toString())
            put("status_code", statusCode.toString())
            put("status_msg", statusMsg)
            RequestTimer.lastRequestTime = SystemClock.elapsedRealtime()
            EventLogger.trackEventAll("friends3_text_post_detail_page_data_request", this)
        }
    }
}
