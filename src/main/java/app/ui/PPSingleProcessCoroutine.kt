/*
 * Processes the schedule items concurrently by launching one PPSingleProcessTask per item in the
 * given scope. It returns only after every job has been awaited.
 */
package app.ui

class PPSingleProcessCoroutine(
    val items: List<ScheduleItem>,
    val processHandler: BaseAudioTask,
    val pipelineContext: PipelineContext2
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("PPSingleProcessHandler@7710.doProcess$2")
        val jobs = mutableListOf<AsyncJob<Unit>>()
        items.forEach { item ->
            val job = CoroutineBuilders.launch(scope, null, null, PPSingleProcessTask(processHandler, pipelineContext, item), 3)
            jobs.add(job)
        }
        // Awaiting only after all launches lets the items overlap; an empty list returns at once.
        jobs.forEach { it.await() }
        MethodTracer.endSection("PPSingleProcessHandler@7710.doProcess$2")
    }
}
