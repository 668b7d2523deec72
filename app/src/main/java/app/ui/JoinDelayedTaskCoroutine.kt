/*
 * Runs the task on the value inside a millisecond timeout and returns the timeout helper's result,
 * with joinExecute trace labels on both the outer wait and the inner execute call.
 */
package app.ui

internal suspend fun joinDelayedTaskCoroutine(timeoutMillis: Long, task: AutoAdaptiveTask<Any?, Any?>, value: Any?): Any? {
    TraceLogger.begin("TaskExecutor@d14b.joinExecute\$runTask\$1\$1\$1")
    val runWithTimeout = TimeoutHelper.runWithTimeout(timeoutMillis) {
        TraceLogger.begin("TaskExecutor@d14b.joinExecute\$runTask\$1\$1\$1\$1")
        val execute = task.execute(value)
        TraceLogger.end("TaskExecutor@d14b.joinExecute\$runTask\$1\$1\$1\$1")
        execute
    }
    TraceLogger.end("TaskExecutor@d14b.joinExecute\$runTask\$1\$1\$1")
    return runWithTimeout
}
