/*
 * Handles `instant_page_perf` signals for an instant page. The handler reads a JSON string under
 * `perf_data` from the third argument's map and picks a step from its `event_name`: abort,
 * execute, fail or delete on the controller's `pageTracker`, a page refresh, or counter bumps. The
 * `abortTrace` flag set on `SubmitResult` decides what a later `ExitFormStatus` does. Exceptions
 * raised inside the try block are swallowed.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONObject

/**
 * 接收perf_data信号，处理内容
 */
class SMBPerfDataListener(val controller: MeasureTracePrintTraceRepository) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(key: Any?, data: Any?, any: Any?) {
        // The nullable cast lets a null payload fall through to the early return.
        val map = any as Map<*, *>?
        if (key != "instant_page_perf" || map == null) {
            return
        }
        // A missing or non-string-null `perf_data` entry ends handling without doing anything.
        val node = map["perf_data"] as String? ?: return
        try {
            val reader = JSONObjectProtectorUtils.getString(JSONObject(node), "event_name")
            // Any event name not listed here matches no branch and changes nothing.
            when (reader) {
                "SubmitSuccess" -> controller.pageTracker.abort(controller.data)
                "SubmitResult" -> {
                    controller.refreshPage()
                    controller.pageTracker.execute(controller.pageTracker.hashCode(), "ServicePlusFormEntrance", controller.data)
                    // Once set, a later `ExitFormStatus` deletes the trace instead of refreshing
                    // the page.
                    controller.abortTrace = true
                    LiveCounters.global.fn(1, "smb_viewer_form_send_count")
                    LiveCounters.global.fn(1, "smb_viewer_form_send_count_app_session")
                }
                "SubmitFail" -> controller.pageTracker.fail(1004, controller.schemaUrl, controller.data)
                "ExitFormStatus" -> if (controller.abortTrace) controller.pageTracker.delete(controller.data) else controller.refreshPage()
                "RenderFinished" -> {
                    controller.dismissible?.hideSafely()
                    LiveCounters.global.fn(1, "smb_viewer_form_open_count")
                    // Looks up the tracker by the controller's `pageType`, not through the shared
                    // `pageTracker` used above.
                    controller.pageTrackers[controller.pageType].abort(controller.data)
                }
            }
        } catch (e: Exception) {
        }
    }
}
