/*
 * Downloads the effect assets for a cross-screen gift's effect ids and suspends until the download
 * callback completes a deferred. It hands the input context on as a success result, whether or not
 * the wait fails.
 */
package app.ui

import org.json.JSONArray
import kotlin.coroutines.coroutineContext

class LynxCrossScreenGiftDownloadAssetTask : GiftDownloadStep<GiftRenderContext, GiftRenderContext> {

    override fun getTag() = "LynxCrossScreenGiftDownloadAssetTask"

    override suspend fun execute(input: GiftRenderContext): PipelineResult<GiftRenderContext> {

        val ids = input.giftParams.crossScreenInfo?.effectIds
        // Null or empty ids skip the download entirely.
        if (ids.isNullOrEmpty()) {
            GiftRenderLog.checkOffline()
            return SuccessResult22(input)
        }
        GiftRenderLog.checkOffline()
        // Each per-id callback and the completion callback share the same successIds array.
        val callbacks = linkedMapOf<Long, EffectCallback>()
        val successIds = JSONArray()
        ids.forEach { id ->
            val callback = LynxResourceFetchCallback(successIds, this@LynxCrossScreenGiftDownloadAssetTask, id)
            callbacks[id] = callback
        }
        val coroutineContext = coroutineContext
        // The deferred is created with the current coroutine's job.
        val deferred = Deferred3<Int>(job = coroutineContext[Job2])
        GiftPlayerInitializer.initialize()
        GiftAssetsUtils.downloadAssets(callbacks, EffectDownloadCallback12(input, deferred,  successIds, this@LynxCrossScreenGiftDownloadAssetTask), 0, HashMap())
        // Any exception thrown by await is only logged, so the task still returns success.
        kotlin.runCatching {
            deferred.await()
        }.onFailure { throwable ->
            GiftRenderLog.logError(
                reporter = this@LynxCrossScreenGiftDownloadAssetTask,
                message = "await error",
                throwable = throwable
            )
        }
        GiftRenderLog.checkOffline()
        return SuccessResult3(input)
    }
}
