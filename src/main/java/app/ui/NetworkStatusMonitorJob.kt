/*
 * Adds the network status and scene to the payload, plus an error tag for the two network error
 * page events, then sends it as an analytics event.
 */
package app.ui

import android.content.Context
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

// Fire-and-forget job that emits network status monitor events
fun networkStatusMonitorJob(payload: JSONObject, networkStatus: Int, scene: String, event: String, context: Context?) {
    TraceLogger.begin("StatusViewMonitor\$Companion@69b3.monitor\$1")
    try {
        payload.put("network_status", networkStatus).put("scene", scene)
        if (event == "prf_network_error_page_retry" || event == "prf_enter_network_error_page") {
            if (context != null) {
                payload.put("error_tag", ErrorTagResolver.resolve(ViewUtils5.getPageType(context)))
            } else {
                // Without a context the page type cannot be resolved, so the tag falls back to -1.
                payload.put("error_tag", -1)
            }
        }
    } catch (_: Exception) {
    }
    // Runs even if a put above threw, so the event can go out with only some of the fields added.
    AppLogNewUtils.onEventV3(event, payload)
    TraceLogger.end("StatusViewMonitor\$Companion@69b3.monitor\$1")
}
