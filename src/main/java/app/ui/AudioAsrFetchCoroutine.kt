/*
 * Polls for the speech-recognition result of an audio task, waiting before each attempt and asking
 * again while the returned status is in the model's retry set. Each attempt runs the query on the
 * IO dispatcher and turns any thrown error into a failed result. A delivered response goes to the
 * model on the main dispatcher and ends the function. If the loop ends without a delivery, a
 * fallback continuation runs on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.audio.model.CommentASRResponse
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public suspend fun AudioAsrFetchCoroutine(model: CommentPublishViewModel, taskId: Long): Unit {
    var retryCount: Int
    TraceSection.begin("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed\$1")
    // Set only after a response is delivered to the model; a failed query leaves it false, so the
    // loop continues.
    val booleanRef: BooleanRef = BooleanRef()
    var iEqualsCount: Int = 0
    val iRetryCount: Int = AudioAsrConfigHolder.getRetryCount()
    // A negative retry count skips polling and goes straight to the fallback; a count of 3 allows
    // up to four queries, with indices 0 through 3.
    if (iRetryCount >= iEqualsCount) {
        while (true) {
            // The first attempt waits the initial delay, later attempts wait the retry delay
            if (iEqualsCount == 0) {
                try {
                    retryCount = AudioAsrConfigHolder.setting.value.delay
                } catch (th: Throwable) {
                    retryCount = AudioAsrConfigHolder.defaultConfig.delay
                }
            } else {
                try {
                    retryCount = AudioAsrConfigHolder.setting.value.retryDelay
                } catch (th: Throwable) {
                    retryCount = AudioAsrConfigHolder.defaultConfig.retryDelay
                }
            }
            delay(retryCount.toLong())
            val result: Result<CommentASRResponse> = try {
                Result.success(withContext(Dispatchers.IO, { AudioAsrQueryCoroutine(model, taskId) }) as CommentASRResponse)
            } catch (th: Throwable) {
                Result.failure(th)
            }
            var shouldRetry: Boolean = false
            if (result.isSuccess) {
                val commentASRResponse: CommentASRResponse = result.getOrThrow()
                val asrStatus: Int? = commentASRResponse.asrStatus
                // A pending status is polled again while attempts remain
                if (asrStatus in CommentPublishViewModel.RETRY_ASR_STATUSES) {
                    // On the last attempt this is false, so a response still in the retry set is
                    // delivered rather than dropped.
                    shouldRetry = iEqualsCount < AudioAsrConfigHolder.getRetryCount()
                }
                if (!shouldRetry) {
                    withContext(Dispatchers.Main, { CommentAsrUpdateContinuation(model, taskId, commentASRResponse) })
                }
                booleanRef.element = !shouldRetry
            }
            if (!booleanRef.element ) {
                // Reaching the limit without a delivery leaves the loop for the fallback below.
                if (iEqualsCount == iRetryCount) {
                    break
                }
                iEqualsCount = iEqualsCount + 1
            } else {
                TraceSection.end("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed\$1")
                return
            }
        }
    }
    // Reached when no response was delivered, for example every query failed or the retry count
    // was negative.
    withContext(Dispatchers.Main, { TryFetchAudioAsrContinuation(model, taskId) })
    TraceSection.end("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed\$1")
}
