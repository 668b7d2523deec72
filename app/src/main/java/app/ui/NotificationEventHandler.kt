/*
 * Routes a "notification" message whose third argument is a JSONObject to two listeners held in
 * mutable references, each read at call time and skipped when null. The result callback gets only
 * the event name, while the report container also gets the payload's "data" object as a map.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NotificationEventHandler(
    val reportCallback: Ref.ObjectRef<ReportResultCallback>,
    val reportContainer: Ref.ObjectRef<ReportContainer>,
    val activity: Activity,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        val json = arg3
        if (arg2 == "notification" && json is JSONObject) {
            val eventName = json.optString("eventName")
            if (eventName != null) {
                val data = json.optJSONObject("data")
                reportCallback.element?.let {
                    // the converted data is not passed on to this callback
                    data?.toMap()
                    it.onResult(eventName)
                }
                // The view argument is null here, so a container's view-dependent branches do
                // nothing.
                reportContainer.element?.showReport(eventName, data?.toMap(), null, activity)
            }
        }
        return Unit
    }
}
