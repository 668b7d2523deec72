/*
 * Preloads a pipeline concurrently in the given scope. One async child per PipelineTask node calls
 * preloadTask, and one per ResourceNode registered against any node calls awaitNode. The job then
 * waits for all of them and hands the result list to the optional callback.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PreloadResourceJob(
    private val pipeline: ResourcePipeline,
    private val callback: ResultCallback4?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("TarsPipeLine@e947.preloadResource\$1")
        val deferreds = mutableListOf<Deferred<Any?>>()
        val tasks = pipeline.nodes.filterIsInstance<PipelineTask>()
        for (task in tasks) {
            deferreds.add(scope.async() {
                TraceSection.begin("TarsPipeLine@e947.preloadResource\$1\$1\$deferred\$1")
                val result = pipeline.preloadTask(task)
                TraceSection.end("TarsPipeLine@e947.preloadResource\$1\$1\$deferred\$1")
                result
            })
        }
        // Resources are gathered per node from resourcesByNode, so nodes missing from the map add
        // nothing, and a resource listed under two nodes is awaited twice.
        val resources = mutableListOf<ResourceNode>()
        for (node in pipeline.nodes) {
            resources.addAll(
                pipeline.resourcesByNode[node] ?: emptyList()
            )
        }
        for (res in resources) {
            deferreds.add(scope.async() {
                TraceSection.begin("TarsPipeLine@e947.preloadResource\$1\$2\$deferred\$1")
                val result = pipeline.awaitNode(res)
                TraceSection.end("TarsPipeLine@e947.preloadResource\$1\$2\$deferred\$1")
                result
            })
        }
        // The list holds task results first, then resource results, each in node order; if any
        // child fails, awaitAll throws and the callback is skipped.
        val results = deferreds.awaitAll()
        callback?.onSuccess(results)
        TraceSection.end("TarsPipeLine@e947.preloadResource\$1")
    }
}
