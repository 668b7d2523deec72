/*
 * Starts the generated-text, effect-category and label requests concurrently in the caller's
 * scope. It waits for all three and merges them with InspirationDataManager.buildInspirationData.
 * Cancellation is logged and rethrown unchanged. Any other exception is logged and rethrown
 * wrapped in an IllegalStateException.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchInspirationDataContinuation(private val model: VideoPublishEditModel, private val manager: InspirationDataManager) {
    suspend fun invokeSuspend(scope: CoroutineScope): InspirationDataResult {
        TraceSection.begin("ImageInspirationDataManager@3f4f.fetchInspirationData$2")
        try {
            val heading = model.heading
            val title = model.title
            // Heading and title are read once, before launching, and passed to the generation
            // request.
            val generateDataDeferred = scope.async { GenerateDataDeferredSuspendLambda(manager, model, heading, title).invokeSuspend() }
            val fetchLokiDataDeferred = scope.async { InspirationLokiDataCoroutine(manager).invokeSuspend() }
            val fetchLabelDataDeferred = scope.async { InspirationLabelDataCoroutine(model, manager).invokeSuspend() }
            // The three requests overlap, and awaiting them in sequence still returns only after
            // all have finished. The first failure met while awaiting is the one that reaches the
            // catch blocks below.
            return InspirationDataManager.buildInspirationData(generateDataDeferred.await(), fetchLokiDataDeferred.await(), fetchLabelDataDeferred.await()).also { TraceSection.end("ImageInspirationDataManager@3f4f.fetchInspirationData$2") }
        } catch (e: CancellationException) {
            Logger.error(LogTags.INSPIRATION, "fetch error: fetchInspirationData was cancelled", e)
            throw e
        } catch (e: Exception) {
            Logger.errorDetail(LogTags.INSPIRATION, "fetchInspirationData error", e.message)
            throw IllegalStateException("Failed to fetch inspiration data due to an upstream error.", e)
        }
    }
}
