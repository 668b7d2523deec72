/*
 * Produces the request stage's result either by reusing a cross-run cached RequestResult for the
 * same zip file or by starting an asynchronous upload. run pulls the pipeline context and zip
 * bundle out of the task input. On a cache hit it records the result for the current run and
 * reports it at once with isFromCache true. On a miss with a non-empty understanding key it
 * launches RequestTaskRunCoroutine, which later reports through the same callback. A null or empty
 * key is reported as error code 1.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult

class RequestTaskStage : BaseTask5() {

    public override fun run(
        input: TaskInput,
        callback: PipelineCallback2
    ) {
        // Both items must be in input.items. If either is missing, find returns null and the cast
        // to a non-null type throws.
        val sel = input.items.find { it is ContentPipelineContext } as ContentPipelineContext
        val zip = input.items.find { it is ContentUnderstandingResult.ZipBundle } as ContentUnderstandingResult.ZipBundle

        // Reuse a result stored by an earlier run for the same zip file, without its cost info
        val cachedResult = sel.cacheAccessor.getCrossRun(
            tag = sel.pipelineTag,
            nodeId = ContentPipelineTags.NODE_REQUEST,
            magicKey = zip.zipFilePath
        ) as? ContentUnderstandingResult.RequestResult
        if (cachedResult != null) {
            Logger6.info(LogTag13.CONTENT_UNDERSTANDING, "RequestTask use cross-run")
            sel.cacheAccessor.put(
                tag = sel.pipelineTag,
                nodeId = ContentPipelineTags.NODE_REQUEST,
                stageResult = cachedResult.copy(
                    extraInfo = null
                )
            )
            callback.onResult(
                stageResult = cachedResult.copy(
                    extraInfo = null
                ),
                isFromCache = true
            )
            return
        }
        
        val creationId = sel.request.creationId ?: ""
        val safeUnderstandingKey = sel.request.understandingKey

        if (!safeUnderstandingKey.isNullOrEmpty()) {
            Logger6.info(LogTag13.CONTENT_UNDERSTANDING, "RequestTask begin")
            // launch returns right away, so run finishes before the upload does, and the callback
            // is invoked later from the coroutine.
            CoroutineLauncher4.launch(
                CoroutineScopeFactory.create(Dispatchers2.ioDispatcher),
                {
                    RequestTaskRunCoroutine(safeUnderstandingKey, zip, sel, creationId, callback).run()
                }
            )
        } else {
            callback.onError(
                e = IllegalStateException("understandingKey is empty"),
                errorCode = 1
            )
        }
    }
}
