/*
 * Forwards each event to EventTracker; only an event named exactly login_submit also goes to
 * EventReporter.
 */
package app.ui

import org.json.JSONObject

/**
 * login_submit事件额外再上报一次
 */
class LoginSubmitReporter {
    fun reportEvent(eventName: String, json: JSONObject) {
        EventTracker.trackText2ImageJson(eventName, json)
        if (eventName == "login_submit") {
            EventReporter.report(eventName, json, null, null)
        }
    }

}
