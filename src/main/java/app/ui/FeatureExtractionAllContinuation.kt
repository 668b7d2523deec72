/*
 * Starts one async extraction job for each request with a non-empty path. Each job reuses the
 * service's task for that path and tag, or creates and caches a new one, then runs the extraction
 * on the IO dispatcher. Results are awaited in request order. Trace sections wrap both the whole
 * call and each job, and the service's running flag is cleared once every result has been
 * collected.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope2.featureExtractionAll(
    requests: List<ExtractionRequest>,
    service: MixEditingFeatureExtractionService,
    algorithms: Set<String>,
    param: MixEditingFeatureParam
): Collection<Any> {
    TraceSection.begin("MixEditingFeatureExtractionService@fa48.getAllFeatureExtraction\$3")
    // Requests with an empty path are dropped before any job starts, so an empty input gives an
    // empty result and still clears the running flag.
    return requests.filter { it.path.isNotEmpty() }
        .map { r ->
            async {
                TraceSection.begin("MixEditingFeatureExtractionService@fa48.getAllFeatureExtraction\$3\$2\$1")
                val task = service.findTask(r.path, r.tag)
                    ?: FeatureExtractionTask2(request = r).also {
                        Logger6.debug(MsgLogChannel.DEFAULT, "msg-log", "new task ${r}")
                        service.taskCache[r.path] = it
                    }
                // A reused task takes this request's output path, replacing whatever the earlier
                // request set.
                task.request.outputPath = r.outputPath
                val path = r.path
                val perceptionFrameSource = service.primaryExtractor.value
                val secondaryFrameSource = service.secondaryExtractor.value
                // Extraction always starts at slice zero in this call.
                var sliceStartTime = 0
                Logger6.debug(
                    FeatureExtractionLogChannel.DEFAULT,
                    "MIX_EDITING_FEATURE_EXTRACTION",
                    "start feature extraction,path: $path, algorithms: ${algorithms}"
                )
                return@async withContext(Dispatchers2.ioDispatcher) {
                    AllFeatureExtraction(algorithms, task, param, perceptionFrameSource, secondaryFrameSource, sliceStartTime, path)
                }.also {
                    TraceSection.end("MixEditingFeatureExtractionService@fa48.getAllFeatureExtraction\$3\$2\$1")
                }
            }
        }.mapNotNull { deferred -> if (!deferred.isCancelled) deferred.await() else null }
        .also {
            service.isFeatureRunning = false
            TraceSection.end("MixEditingFeatureExtractionService@fa48.getAllFeatureExtraction\$3")
        }
}
