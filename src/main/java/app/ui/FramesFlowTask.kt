/*
 * Gets or creates the cached task for the request's path, copies this request's output path onto
 * it, and returns the primary extractor's frame flow, built on the IO dispatcher inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService
import kotlinx.coroutines.withContext

suspend fun framesFlowTask(
    service: MixEditingFeatureExtractionService,
    request: ExtractionRequest,
    path: String,
    param: MixEditingFeatureParam
) = run {
    TraceSection.begin("MixEditingFeatureExtractionService@fa48.getAllFramesFlow\$1\$2\$1")
    // Keys only by path, so a later request for the same path reuses the first task.
    service.taskCache.getOrPut(
        request.path, { FeatureExtractionTask2(request = request) }
    ).also { it.request.outputPath = request.outputPath }
        .let { task ->
            val perceptionFrameSource = service.primaryExtractor.value
            withContext(Dispatchers2.ioDispatcher) {
                perceptionFrameSource.singleMediaFrameFlow(task, param)
            }
        }.also {
            TraceSection.end("MixEditingFeatureExtractionService@fa48.getAllFramesFlow\$1\$2\$1")
        }
}
