package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Logs the app's tracked events.
 */
object EventLogger {
    @JvmStatic
    fun trackEventAll(eventName: String, params: Map<String, Any?>) {
        AppLogNewUtils.onEventV3(eventName, JSONObject(params))
    }

    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any?>) = trackEventAll(eventName, params)

    @JvmStatic
    fun log(eventName: String, params: Map<String, Any?>) = trackEventAll(eventName, params)
}
