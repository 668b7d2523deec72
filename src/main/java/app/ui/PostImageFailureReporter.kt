/*
 * Sends one monitor event for a failed post-image operation through the logger service's monitor,
 * and does nothing when that monitor is unavailable. error_position goes into both the params and
 * the extra JSON, while message, code and log id go only into the extra, with a null logId sent as
 * an empty string. Any Exception thrown while building or sending is caught and dropped.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

object PostImageFailureReporter {
    @JvmStatic
    fun reportPostImageFailure(errorCode: Int, errorPosition: String?, errorMsg: String?, logId: String?) {
        try {
            val logForStyle = pluggableSpi(ILoggerService::class.java)?.getMonitor()
            if (logForStyle != null) {
                val params = JSONObject()
                val extJson = JSONObject()
                
                params.put("error_position", errorPosition)
                extJson.put("error_position", errorPosition)
                extJson.put("error_msg", errorMsg)
                extJson.put("error_code", errorCode)
                extJson.put("log_id", logId ?: "")

                logForStyle.monitorEvent(
                    "fans_club",
                    "ttlive_livesdk_high_lighting_post_image_fail",
                    params,
                    JSONObject(),
                    extJson
                )
            }
        } catch (e: Exception) {
        }
    }
}
