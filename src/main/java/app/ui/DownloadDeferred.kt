/*
 * Wraps one pipeline task as a suspending function that runs it through runTask between matching
 * trace begin and end marks and returns the task's result.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class DownloadDeferred(
    private val pipeline: ResourcePipeline,
    private val task: PipelineTask,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("TarsPipeLine@e947.downloadResource\$1\$1\$deferred\$1")
        val runTask = pipeline.runTask(task)
        TraceSection.end("TarsPipeLine@e947.downloadResource\$1\$1\$deferred\$1")
        return runTask
    }
}
