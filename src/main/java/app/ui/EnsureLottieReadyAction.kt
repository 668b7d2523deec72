/*
 * Runs the shared download for one resourceKey by executing EnsureReadyBlock on the IO dispatcher.
 * Its outcome completes the deferred that every waiter awaits, and any thrown exception,
 * cancellation included, becomes a failed Result. Only after that is the inFlight entry removed.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行下载与校验，把结果交给所有等待方，并把自己从 inFlight 中移除。
 */
class EnsureLottieReadyAction(
    private val collector: CompletableDeferred<Result<CacheResult3>>,
    private val cacheKey: String,
    private val resource: AutoPickLottieResource,
    private val logId: String,
    private val trigger: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AutoPickLottieDownloader@294b.ensureLottieReady\$2")
        runCatching {
            withContext(
                Dispatchers.IO,
                EnsureReadyBlock(resource, logId, trigger)
            )
        }.let { collector.complete(it) }
        // The deferred is completed before the entry is removed, so a caller that still finds the
        // entry gets the finished result at once instead of starting a second download.
        AutoPickLottieDownloader.inFlight.let { map ->
            // 只移除自己登记的任务，避免误删后来者
            if (map[cacheKey] === collector) {
                map.remove(cacheKey)
            }
        }
        TraceLogger.end("AutoPickLottieDownloader@294b.ensureLottieReady\$2")
    }
}
