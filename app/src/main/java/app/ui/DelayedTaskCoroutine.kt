/*
 * Runs the task on the value under a millisecond timeout and returns the timeout helper's result,
 * tracing the whole wait and the task's execute call as separate spans.
 */
package app.ui

internal suspend fun delayedTaskCoroutine(timeoutMillis: Long, task: AutoAdaptiveTask<Any?, Any?>, value: Any?): Any? {
    TraceLogger.begin("TaskExecutor@d14b.execute\$runTask\$1\$1\$1")
    val runWithTimeout = TimeoutHelper.runWithTimeout(timeoutMillis) {
        TraceLogger.begin("TaskExecutor@d14b.execute\$runTask\$1\$1\$1\$1")
        val execute = task.execute(value)
        TraceLogger.end("TaskExecutor@d14b.execute\$runTask\$1\$1\$1\$1")
        execute
    }
    TraceLogger.end("TaskExecutor@d14b.execute\$runTask\$1\$1\$1")
    return runWithTimeout
}
