/*
 * Runs the same process call as the job variant, but records it under its own trace span name.
 */
package app.ui

suspend fun PPBaseHandlerRunningThreadTask(
    handler: PipelineHandler,
    context: PipelineContext2,
    tasks: List<ScheduleItem>,
    cache: TaskResultCache,
) {
    TraceLogger.begin("PPBaseHandler@19d7.handleRunningThread\$4")
    handler.process(context, tasks, cache)
    TraceLogger.end("PPBaseHandler@19d7.handleRunningThread\$4")
}
