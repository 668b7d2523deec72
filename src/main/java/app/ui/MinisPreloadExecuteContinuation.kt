/*
 * Runs one preload task against the group's parser inside a trace section; an exception from the
 * task propagates to the caller.
 */
package app.ui

internal suspend fun MinisPreloadExecuteContinuation(task: PreloadTask, group: PreloadGroup) {
    TraceLogger.begin("MinisPreloadWorkFlow@4198.generateFlow$1\$execute$1\$1\$1")
    task.run(group.parser)
    TraceLogger.end("MinisPreloadWorkFlow@4198.generateFlow$1\$execute$1\$1\$1")
}
