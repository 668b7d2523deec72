package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object EventReporter : EventSink {
  /**
   * Builds a lambda and invokes it immediately. The map becomes a JSONObject, is logged under the
   * event name, and the call returns Unit.
   */
  override fun send(event: String, data: Map<String, String>) =
    { AppLogNewUtils.onEventV3(event, JSONObject(data)) }()
}
