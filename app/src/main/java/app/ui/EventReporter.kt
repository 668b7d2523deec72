/*
 * Logs named events with parameters through AppLogNewUtils.onEventV3. Every companion overload
 * ends in that call, and a null parameter object is sent as an empty JSONObject.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

interface EventReporter {
    fun report(uri: String, isOffline: Boolean, isActual: Boolean)

    companion object : EventSink5 {
      // Wraps the map in a JSONObject and logs it; the lambda is invoked at once, not stored.
      override fun send(event: String, data: Map<String, String>) =
        { AppLogNewUtils.onEventV3(event, JSONObject(data)) }()

      /** Logs an event with its parameters; a null object logs it with none. */
      @JvmStatic
      fun onEvent(event: String, params: JSONObject?) {
        AppLogNewUtils.onEventV3(event, params ?: JSONObject())
      }

      @JvmStatic
      fun onEventJson(event: String, params: JSONObject?) = onEvent(event, params)

      @JvmStatic
      fun onEvent(event: String, params: Map<String, *>?) = onEvent(event, params?.let { JSONObject(it) })
    }
}
