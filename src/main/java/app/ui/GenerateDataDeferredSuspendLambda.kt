/*
 * Turns the AI tip generator's callback-based recommended-description request into a suspending
 * call. The call resumes with the response or throws the error the generator reports. It is used
 * as one of the three concurrent inspiration requests.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GenerateDataDeferredSuspendLambda(private val manager: InspirationDataManager, private val model: VideoPublishEditModel, private val heading: String?, private val title: String?) {
    suspend fun invokeSuspend(): RecommendDescResponse {
        TraceSection.begin("ImageInspirationDataManager@3f4f.fetchInspirationData$2\$generateDataDeferred\$1")
        val aiTipGenerator = manager.aiTipGenerator.value
        // The continuation is cancellable. If the caller is cancelled before either callback
        // fires, the suspension ends with cancellation and a later resume is ignored.
        return suspendCancellableCoroutine<RecommendDescResponse> { cancellableContinuation ->
            aiTipGenerator.requestRecommendDesc(model, heading, title, """{"prompt_type":4}""", EditScene.EDIT,
                { response -> cancellableContinuation.resume(response) },
                { error -> cancellableContinuation.resumeWithException(error) })
        }.also { TraceSection.end("ImageInspirationDataManager@3f4f.fetchInspirationData$2\$generateDataDeferred\$1") }
    }
}
