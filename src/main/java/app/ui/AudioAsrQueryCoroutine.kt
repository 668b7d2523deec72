/*
 * Queries the ASR result for a task through the model's operator, cast to AsrApi, and returns it
 * untyped; the caller casts it to CommentASRResponse.
 */
package app.ui

import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel

public suspend fun AudioAsrQueryCoroutine(model: CommentPublishViewModel, taskId: Long): Any? {
    TraceSection.begin("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed\$1\$1\$1")
    val fetchAsrResult: Any? = ((model.operatorHolder.value as OperatorHolder).operator as AsrApi).fetchAsrResult(taskId)
    TraceSection.end("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed\$1\$1\$1")
    return fetchAsrResult
}
