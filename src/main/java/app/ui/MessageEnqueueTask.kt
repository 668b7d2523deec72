package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work started by [MessageTaskQueue] when a task is enqueued: every send listener gets the
 * task's source tag and parameters, then the work goes on on the main thread.
 */
public class MessageEnqueueTask(
    private val task: MessageTaskMarker,
    private val queue: MessageTaskQueue
) {
    public suspend operator fun invoke() {
        TraceSection.beginSection("MessageTaskQueue@6ce8.enqueue\$1")
        // Iterating a copy lets a listener add or remove listeners during the loop without a
        // concurrent-modification error.
        for (listener in StickerPanelListeners.listeners.toList()) {
            val messageTask = task as MessageTask
            // A missing map is stored back on the task, so all listeners and later code share that
            // one map.
            if (messageTask.extraParams == null) {
                messageTask.extraParams = LinkedHashMap()
            }
            listener.invokeSend(messageTask.sourceTag, messageTask.localExtras, messageTask.extraParams ?: LinkedHashMap())
        }
        // Listeners run on the calling dispatcher; only enqueueOnMain is moved to the main thread.
        withContext(Dispatchers.Main) {
            queue.enqueueOnMain(task)
        }
        TraceSection.endSection("MessageTaskQueue@6ce8.enqueue\$1")
    }
}
