/*
 * Takes bubbles off the front of the trigger's queue one at a time, shows each through the pendant
 * manager and suspends before taking the next, so bubbles appear in sequence rather than together.
 * The loop keeps running until the queue is empty, and the trace section spans the whole run.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager

suspend fun bubbleShowCoroutine(
    trigger: WatchVideoTimeTask,
    manager: BaseTimerPendantManager<TaskEvent>?,
) {
    TraceSection.begin("WatchVideoTaskTrigger@7bce.tryStartShowBubble$1")
    while (true) {
        // Bubbles added to the queue during a delay are picked up in the same run.
        val bubble = trigger.bubbles.firstOrNull() ?: break

        // The head is removed before it is shown, so each bubble is taken once even when the
        // manager is null.
        ListProtector.remove(trigger.bubbles, 0)

        when (bubble.bubbleType) {
            // type 13 is shown under the task event's key with the bubble's own key
            13 -> {
                val key = bubble.extraKey
                // A type-13 bubble with no extraKey is not shown, but it still waits the delay
                // below.
                key?.let {
                    manager?.showTouchPoint(
                        pageType = 13,
                        taskEventKey = trigger.taskEvent.taskEventKey ?: "",
                        requestId = key,
                        titleOverlay = null,
                        isPureOverlay = true,
                        hadConfirmed = false,
                        bubbleInfo = bubble,
                    )
                }
            }
            else -> {
                // These bubbles are shown as pure overlays only when showDuration is set.
                manager?.showTouchPoint(
                    pageType = bubble.bubbleType,
                    taskEventKey = bubble.taskKey ?: "",
                    requestId = "",
                    titleOverlay = "",
                    isPureOverlay = bubble.showDuration != null,
                    hadConfirmed = false,
                    bubbleInfo = bubble,
                )
            }
        }

        // show duration plus one extra second
        val delayDuration = (bubble.showDuration ?: 0) * 1000L + 1000L
        // A showDuration of -1 or less gives 0 ms or less, so there is no wait.
        if (delayDuration > 0) {
            DelayHelper.delay(delayDuration)
        }
    }
    TraceSection.end("WatchVideoTaskTrigger@7bce.tryStartShowBubble$1")
}
