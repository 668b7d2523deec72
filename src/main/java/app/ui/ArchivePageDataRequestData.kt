/*
 * Packages the outcome and counters of one archive-page data request, and
 * reportArchivePageDataRequest sends them as an analytics event after stamping RequestTimer with
 * the current elapsed time.
 */
package app.ui

import android.os.SystemClock

data class ArchivePageDataRequestData(
    val duration: Long,
    val result: String,
    val pullType: String,
    val statusCode: Int,
    val errorCode: Int,
    val retryCount: Int,
    val responseCount: Int
) {
    fun reportArchivePageDataRequest() {
        linkedMapOf<String, String>().apply {
            put("duration", duration.toString())
            put("result", result)
            put("pull_type", pullType)
            put("status_code", statusCode.toString())
            put("error_code", errorCode.toString())
            put("retry_count", retryCount.toString())
            put("response_count", responseCount.toString())
            // The timestamp is set before the event is sent, so the shared last-request time is
            // updated even if trackEventAll throws.
            RequestTimer.lastRequestTime = SystemClock.elapsedRealtime()
            EventLogger.trackEventAll("friends3_text_post_archive_page_data_request", this)
        }
    }
}
