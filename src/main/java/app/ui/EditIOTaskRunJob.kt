/*
 * Runs the task's block in the caller's context, then passes the result and the task to a block on
 * the IO dispatcher.
 */
package app.ui

import coroutines.CoroutineScope

suspend fun CoroutineScope.EditIOTaskRunJob(task: TaskBuilder) {
    TraceLogger.begin("EditIOTask@9ac4.run$1")

    // Computed before switching dispatchers.
    var result = task.block()
    CoroutineLauncher6.runInContext(this, IoDispatcher.instance, EditIOTaskBlock(task, result))

    TraceLogger.end("EditIOTask@9ac4.run$1")
}
