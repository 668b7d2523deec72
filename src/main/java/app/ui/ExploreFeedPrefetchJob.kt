/*
 * Prefetches the first explore feed page unless the hot cache already holds a valid refresh entry.
 * It uses loadFeedOverride if any of three feature flags is on, and loadFeed otherwise; both get
 * the same arguments. Each loaded chunk goes to the controller through onChunkLoaded. Failures are
 * logged, then reported or rethrown depending on the debug flag and the error type.
 */
package app.ui

import java.io.IOException

class ExploreFeedPrefetchJob(private val controller: ExploreChunkController) {

    suspend fun run() {
        TraceLogger.begin("ExploreFeedListRepository@eec9.prefetch\$1")
        try {
            if (ExploreFeedHotCacheManager.hasValidCache("refresh", refreshType = false, readOnly = true)) {
                // The trace section is ended before each early return, so begin and end stay
                // paired on these paths.
                TraceLogger.end("ExploreFeedListRepository@eec9.prefetch\$1")
                return
            }

            // This check only runs when the first cache check found nothing valid.
            if (ExploreCacheFlag.setting.value.toInt() == 1 &&
                ExploreFeedHotCacheManager.hasValidCache("refresh", refreshType = false, readOnly = true)
            ) {
                TraceLogger.end("ExploreFeedListRepository@eec9.prefetch\$1")
                return
            }

            if (!ExploreFeedFlag.isEnabled() && !ExploreFeedFlag2.isEnabled() && !ExploreFeedFlag3.isEnabled()) {
                controller.requester.loadFeed(
                    isFirst = true,
                    isPrefetch = true,
                    list = null,
                    userRefresh = 0,
                    prefetchType = PrefetchMode.NORMAL_PREFETCH.value,
                    onListReady = { controller.onChunkLoaded(it) },
                    override = null,
                    responseIntercept = ::handlePrefetchError,
                )
            } else {
                controller.requester.loadFeedOverride(
                    isFirst = true,
                    isPrefetch = true,
                    list = null,
                    userRefresh = 0,
                    prefetchType = PrefetchMode.NORMAL_PREFETCH.value,
                    onListReady = { controller.onChunkLoaded(it) },
                    override = null,
                    responseIntercept = ::handlePrefetchError,
                )
            }
        } catch (error: Throwable) {
            AsyncLogger.error("ExploreFeedPrefetch_log") {
                "prefetch err: ${error.message} ${error.cause?.message}"
            }
            // With debug off every error is reported. With debug on, only ApiErrorException and
            // IOException are reported, and anything else, such as an IllegalStateException, is
            // rethrown.
            if (!ExploreDebugFlags.enabled ||
                error is ApiErrorException ||
                error is IOException
            ) {
                ErrorReporter.report(error)
            } else {
                throw error
            }
        }
        TraceLogger.end("ExploreFeedListRepository@eec9.prefetch\$1")
    }
}
