/*
 * Runs each task batch of a preload group in order, finishing one batch before starting the next,
 * with group.parser as the shared preload data.
 */
package app.ui

internal suspend fun MinisPreloadIterateContinuation(group: PreloadGroup, step: MinisPreloadGroupRunner) {
    TraceLogger.begin("MinisPreloadWorkFlow@4198.generateFlow$1\$execute$2")
    var iterator = group.taskGroups.iterator()
    while (iterator.hasNext()) {
        step.runGroup(group.parser, iterator.next())
    }
    TraceLogger.end("MinisPreloadWorkFlow@4198.generateFlow$1\$execute$2")
}
