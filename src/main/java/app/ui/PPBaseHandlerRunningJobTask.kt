/*
 * Awaits handler.process over the given tasks and cache, wrapped in begin and end markers for one
 * trace span.
 */
package app.ui

suspend fun PPBaseHandlerRunningJobTask(
    handler: PipelineHandler,
    context: PipelineContext2,
    tasks: List<ScheduleItem>,
    cache: TaskResultCache,
) {
    TraceLogger.begin("PPBaseHandler@19d7.handleRunningThread\$job\$1")
    handler.process(context, tasks, cache)
    TraceLogger.end("PPBaseHandler@19d7.handleRunningThread\$job\$1")
}
