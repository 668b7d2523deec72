/*
 * Asks the long-video notification service whether to show a popup for awemeId and stores the
 * answer in popupDisplayedValue, reporting any exception as an error event.
 */
package app.ui

import com.ss.android.ugc.aweme.longvideonotification.LongVideoNotificationApi
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求长视频弹窗是否展示：状态码为 0 时切换调度器处理结果，出现异常时上报错误事件。
 */
suspend fun LongVideoPopupNotificationManager.requestLongVideoPopupDiplayedValue(
    awemeId: Long
) {
    try {
        val response = LongVideoNotificationApi.service.shouldShowPopupDisplay(awemeId)
        // Only status_code 0 updates the flag; other codes leave the previous value untouched.
        if (response.status_code == 0) {
            withContext(IoDispatcher3.instance) {
                // A null result or any shouldShow other than 1 stores false.
                response.let { body ->
                    popupDisplayedValue.set(body.result?.shouldShow == 1)
                }
            }
        }
    } catch (e: Exception) {
        val json = JSONObject()
        try {
            json.put("exception", e.toString())
        } catch (e2: JSONException) {
            ViewUtils5.logException(e2)
        }
        EventLogHelper.logger.logWithTwoKeys("long_video_popup_display_api_error", json, null as JSONObject?)
    }
}
