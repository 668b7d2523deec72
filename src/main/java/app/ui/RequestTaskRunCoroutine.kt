/*
 * Uploads one zip bundle for content understanding, turns the reply into a RequestResult and
 * reports it to the given sink. run reads the file and request details and suspends in withContext
 * on Dispatchers2.ioDispatcher until the upload returns. On status code 0 it stores the result
 * twice in the context's cache accessor before calling onResult: once for the current pipeline
 * run, and once across runs keyed by the zip file path. A non-zero status is reported through
 * onError with code 2, and any thrown exception with code 4.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.api.ExtraParams
import kotlinx.coroutines.withContext

class RequestTaskRunCoroutine(private val understandingKey: String, private val zipBundle: ContentUnderstandingResult.ZipBundle, private val context: ContentPipelineContext, private val creationId: String, private val callback: UploadStateSink) {

    suspend fun run() {
        TraceSection.begin("RequestTask@c43b.run\$1")
        try {
            val safeZipFilePath = this.zipBundle.zipFilePath
            val safeFileType = this.zipBundle.fileType
            // A null content type or content source is passed to the upload as empty text.
            val safeContentType = this.context.request.contentType ?: ""
            val safeContentSource = this.context.request.contentSource ?: ""
            // The upload runs inside this suspending call, so an exception it throws reaches the
            // catch below and is reported with code 4.
            val response = withContext(Dispatchers2.ioDispatcher) {
                ContentUnderstandingClient4.getInstance().uploadForUnderstanding(
                    file = safeZipFilePath,
                    contentSource = safeContentSource,
                    contentType = safeContentType,
                    creationId = this@RequestTaskRunCoroutine.creationId,
                    fileType = safeFileType,
                    understandingKey = this@RequestTaskRunCoroutine.understandingKey
                )
            }
            // Only status code 0 counts as success. For example, status 5 with message m is
            // reported with code 2 and the text "API failed with status 5: m".
            if (response.status_code == 0) {
                val recommendInfo = response.recommendInfo
                val models = recommendInfo?.models
                
                val extraParamsJson = response.extraParams
                // Missing or zero-length extra params skip parsing, and runCatching turns a parse
                // failure into null. In both cases extraInfo ends up null rather than failing the
                // request.
                val extraParams = if (extraParamsJson != null && extraParamsJson.length != 0) {
                    runCatching {
                        GsonHelper2.fromJsonElement(extraParamsJson, ExtraParams::class.java)
                    }.getOrNull()
                } else {
                    null
                }
                
                // Each cost value is turned to text only when present. logid prefers the top-level
                // field and falls back to the one inside extra.
                val costInfo = extraParams?.run {
                    ContentUnderstandingResult.CostInfo(
                        musicServerCostMs = musicServerCostMs?.toString(),
                        musicServerCallRecommendCostMs = musicServerCallRecommendCostMs?.toString(),
                        recommendUnderstandingCostMs = recommendUnderstandingCostMs?.toString(),
                        logid = response.logid ?: response.extra?.logid
                    )
                }
                
                val result = ContentUnderstandingResult.RequestResult(
                    understandingKey = response.recommendInfo?.understandingKey,
                    understandingType = response.recommendInfo?.understandingType,
                    models = models,
                    statusCode = response.status_code,
                    statusMsg = response.status_msg,
                    extraInfo = costInfo,
                    initRequest = this.context.request
                )
                
                Logger6.info(LogTag13.CONTENT_UNDERSTANDING, "RequestTask get result:" + result)
                // The per-run entry serves later stages of this run. The cross-run entry keyed by
                // zip path lets RequestTaskStage skip the upload for the same file later, dropping
                // extraInfo when it does.
                this.context.cacheAccessor.put(
                    tag = this.context.pipelineTag,
                    nodeId = ContentPipelineTags.NODE_REQUEST,
                    stageResult = result
                )
                this.context.cacheAccessor.putCrossRun(
                    tag = this.context.pipelineTag,
                    nodeId = ContentPipelineTags.NODE_REQUEST,
                    magicKey = this.zipBundle.zipFilePath,
                    stageResult = result
                )
                // false tells the sink this result was freshly fetched, not taken from cache.
                this.callback.onResult(result, false)
            } else {
                this.callback.onError(
                    e = IllegalStateException(UserQvService.newStringBuilder(
                        UserQvService.newBuilder()
                            .append("API failed with status ")
                            .append(response.status_code)
                            .append(": ")
                            .append(response.status_msg)
                    )),
                    errorCode = 2
                )
            }
        } catch (e: Exception) {
            // Any exception raised in the try block, not only from the network call, is reported
            // here with code 4.
            this.callback.onError(
                e = IllegalStateException("Network error during API call", e),
                errorCode = 4
            )
        }
        // Both the success and failure paths fall through to here, so the trace section is closed
        // either way.
        TraceSection.end("RequestTask@c43b.run\$1")
    }    
}
