/*
 * Singleton implementing both reporter interfaces; each call builds a one-shot task object and
 * invokes it immediately.
 */
package app.ui

import org.json.JSONObject

object EventReporter33 : FeedbackReporter2, JsonEventCallback2 {

    override fun reportEvent(eventName: String, properties: Map<String, String>) {
        SkylightActionRunnable(eventName, properties, 6).invoke()
    }

    override fun reportJsonEvent(eventName: String, properties: JSONObject) {
        EventReportTask(eventName, properties).invoke()
    }
}
