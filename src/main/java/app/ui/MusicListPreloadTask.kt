/*
 * Runnable that waits on the router's list future, stores the result in MusicDetailRouter.list for
 * loadList, and writes it to the disk cache under the given key when the TTL is positive.
 */
package app.ui

import com.ss.android.ugc.aweme.music.cache.CacheManager

internal class MusicListPreloadTask(val cacheKey: String) : Runnable {
    /**
     * Fixed at true, so only the TTL decides whether the list is cached.
     */
    private val cacheEnabled: Boolean = true

    override fun run() {
        TraceLogger.begin("MDPPreloadHelper@3678.executeListPreload\$3")
        try {
            // Blocks this thread until the list request finishes.
            MusicDetailRouter.list = MusicDetailRouter.listFuture?.get()
            if (cacheEnabled && MdpApiCacheTtl.getMdpApiCacheTtl() > 0L) {
                val list = MusicDetailRouter.list
                // The list is read into a local first, so the background write stores this result
                // even if the router is reset meanwhile.
                ThreadDispatchHelper.runOnMainWithExecutor(
                    TaskExecutor9.BACKGROUND,
                    Runnable { CacheManager.put(cacheKey, list) }
                )
            }
        } catch (th: Throwable) {
            // Throwables that ExceptionFilter does not mark for swallowing are rethrown out of
            // run.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th
            }
        }
        TraceLogger.end("MDPPreloadHelper@3678.executeListPreload\$3")
    }
}
