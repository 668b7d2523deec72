/*
 * Tells the long-video notification service that a popup was displayed, and logs an error event
 * instead of throwing when that call fails.
 */
package app.ui

import com.ss.android.ugc.aweme.longvideonotification.LongVideoNotificationApi
import org.json.JSONException
import org.json.JSONObject

class PopupShownReporter(private val popupId: Long) {

    suspend fun reportServerPopupShown() {
        try {
            LongVideoNotificationApi.service.reportPopupDisplay(popupId)
        } catch (e: java.lang.Exception) {
            // The failure is turned into a JSON payload that holds the exception text.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("exception", e.toString())
            } catch (e2: JSONException) {
                // A JSON error is only logged here; the event below is still sent, with an empty
                // payload.
                ViewUtils5.logError(e2)
            }
            EventLogHelper.logger.logWithTwoKeys("long_video_popup_report_api_error", jsonObject, null)
        }
    }

}
