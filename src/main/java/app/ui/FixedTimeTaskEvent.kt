/*
 * Sends one "fixed_time" task event through the incentive handler when the handler pauses while
 * active; its other lifecycle and report callbacks do nothing.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.api.model.TaskEventContent
import com.bytedance.touchpoint.api.model.UserActionContent

class FixedTimeTaskEvent(
    taskEvent: TaskEvent
) : TaskEventHandler(taskEvent) {

    /**
     * Set before triggering and cleared by the trigger callback, so repeated pauses send nothing
     * until that callback has run.
     */
    private var triggered = false

    override fun onBind() = Unit

    override fun onRefresh() = Unit

    override fun onPause() {
        if (!active) {
            return
        }

        if (triggered) {
            return
        }

        triggered = true
        val content = TaskEventContentFactory.create(
            taskEvent, "fixed_time",
            UserActionContent(null, null, null, null, null, null, null, null), null
        )
        incentiveHandler?.triggerContent(content, true) { triggered = false }
    }

    override fun onStop() = Unit

    override fun onRelease() = Unit

    override fun onReport(content: TaskEventContent, gm: ReportResultData) = Unit
}
