/*
 * Collects the fields of one failure event in a shared JSON object and turns them into a tracked
 * error event. Callers fill the object through the setters or by putting keys directly, call
 * report() to send it, and call reset() to put each listed key back to an empty or zero value.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject

class ErrorReport {
    /**
     * Shared by the setters, reset() and callers that put extra keys such as task_id. report()
     * reads the values back with opt defaults, so a missing key becomes 0 or an empty string.
     */
    val eventData = JSONObject()
    var reported = false

    fun setErrorCode(code: Int) {
        eventData.put("error_code", code)
    }

    fun setErrorMessage(msg: String?) {
        eventData.put("error_msg", msg)
    }

    fun setErrorSource(errorSource: String?) {
        eventData.put("error_source", errorSource)
    }

    fun report() {
        if (reported) {
            return
        }

        val builder = ErrorEventBuilder()
        builder.setErrorCode(eventData.optInt("error_code"))
        builder.setErrorMsg(eventData.optString("error_msg"))
        // Maps the stored string back to the enum by value. A missing key and an unmatched string
        // both end as UNKNOWN_ERROR.
        builder.setErrorSource(ErrorSource.values().firstOrNull {
            it.value == eventData.optString("error_source", ErrorSource.UNKNOWN_ERROR.value)
        } ?: ErrorSource.UNKNOWN_ERROR)
        builder.setTaskId(eventData.optString("task_id"))
        builder.setFeature("feature_apply")

        val event = builder.build()
        // The monitor call gets a copy of eventData, while the other two calls use the built
        // event.
        EventTracker.monitorEvent(
            "feature_apply",
            eventData.copyJsonObject()
        )
        EventReporter.report(event)
        EventTracker.onEvent("sami_business_error_mob", event.params)
    }

    @Throws(JSONException::class)
    fun reset() {
        eventData.put("feature_name", "")
        eventData.put("scene_name", "")
        eventData.put("extra", "")
        eventData.put("total_duration", 0L)
        eventData.put("apply_duration", 0L)
        eventData.put("resource_prepare_duration", 0L)
        eventData.put("use_cache", 0)
        setErrorMessage("")
        setErrorCode(0)
        eventData.put("effect_id", "")
        eventData.put("creation_id", "")
        setErrorSource(ErrorSource.UNKNOWN_ERROR.value)
        eventData.put("task_id", "")
    }
}
