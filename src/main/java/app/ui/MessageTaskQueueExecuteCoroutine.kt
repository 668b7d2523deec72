/*
 * Runs every registered global send callback against a message task, then the given callback,
 * inside one trace section.
 */
package app.ui

import java.util.LinkedHashMap

suspend fun MessageTaskQueue.executeAfterGlobalCallbacks(taskContext: MessageTaskMarker, callback: Function0<Unit>) {
    TraceSection.begin("MessageTaskQueue@6ce8.executeAfterGlobalCallbacks$1")
    ListUtils.toList(GlobalSendCallbacks.callbacks).forEach { globalCallback ->
        val task = taskContext as MessageTask
        // Creates the map on the task itself so that callbacks write into the task's own extras.
        if (task.extraParams == null) {
            task.extraParams = LinkedHashMap()
        }
        globalCallback.onSend(task.sourceTag, task.localExtras, task.extraParams ?: LinkedHashMap())
    }
    // Runs only after every global callback returns; an exception skips both this and the trace
    // end.
    callback()
    TraceSection.end("MessageTaskQueue@6ce8.executeAfterGlobalCallbacks$1")
}
