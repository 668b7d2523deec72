/*
 * Runs the prefetch request without first checking the cache, passes the given request override
 * through, and hands the loaded list to onResult. The loader is chosen by the same three flags as
 * the plain prefetch. When the load fails, the error is logged and reported, and onResult receives
 * an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import java.io.IOException

class ExploreFeedPrefetchV3Job(
    private val controller: ExploreChunkController,
    private val override: ExploreFeedRequestOverride?,
    private val onResult: (ExploreAwemeList) -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("ExploreFeedListRepository@eec9.prefetchV3\$1")
        try {
            val data = if (!ExploreFeedFlag.isEnabled() && !ExploreFeedFlag2.isEnabled() && !ExploreFeedFlag3.isEnabled()) {
                controller.requester.loadFeed(
                    isFirst = true,
                    isPrefetch = true,
                    list = null,
                    userRefresh = 0,
                    prefetchType = PrefetchMode.NORMAL_PREFETCH.value,
                    onListReady = { controller.onChunkLoaded(it) },
                    override = override,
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
                    override = override,
                    responseIntercept = ::handlePrefetchError,
                )
            }
            // onResult is called only after the whole load returns; individual chunks reach the
            // controller earlier through onChunkLoaded.
            onResult(data)
        } catch (error: Throwable) {
            reportError(error)
            // This only runs if reportError returned; an error that reportError rethrows skips
            // onResult.
            onResult(ExploreAwemeList())
        }
        TraceLogger.end("ExploreFeedListRepository@eec9.prefetchV3\$1")
    }

    /**
     * Logs the error, then reports it unless debug is on and the error is neither
     * ApiErrorException nor IOException, in which case it rethrows.
     */
    private fun reportError(error: Throwable) {
        AsyncLogger.error("ExploreFeedPrefetchV3_log") {
            "prefetchV3 err: ${error.message} ${error.cause?.message}"
        }
        if (!ExploreDebugFlags.enabled ||
            error is ApiErrorException ||
            error is IOException
        ) {
            ErrorReporter.report(error)
        } else {
            throw error
        }
    }
}
