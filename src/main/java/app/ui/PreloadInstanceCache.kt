/*
 * Keeps one process-wide holder of preloaded Lynx feed banner cards, keyed by banner type, created
 * lazily under a lock. Creating it applies the spark cache config to LynxPreloader. Callers then
 * look up cards, release one or all of them, and route work to the main thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

class PreloadInstanceCache {
    companion object {
        val instance: PreloadInstanceCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PreloadInstanceCache()
        }
    }

    val preloadKeys = HashSet<String>()
    val preloadCache = ConcurrentHashMap<String, LynxFeedBannerCard>()

    val sparkConfig: SparkCacheConfig by lazy(
        initializer = PreloadCleanConfig.defaultConfig
    )

    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        LynxPreloader.applyConfig(sparkConfig, false)
    }

    fun getPreloadInstance(bannerType: String): LynxFeedBannerCard? {
        return preloadCache[bannerType]
            .also {
                // A missing card is reported with code -2, and null is still returned to the
                // caller.
                it ?: LynxFeedMonitor.reportInsertError(
                    -2,
                    bannerType,
                    "preloadInstance null when getPreloadInstance"
                )
            }
    }

    fun releaseAll(bannerKey: String) {
        preloadCache.forEach { entry ->
            val card = entry.value
            SafeGuardRunner.execute { card.release(bannerKey) }
        }
        // Clearing comes after the loop, so every card present when the loop started gets its
        // release call.
        preloadCache.clear()
    }

    fun releaseInstance(bannerType: String, bannerKey: String) {
        val card = preloadCache[bannerType] ?: return
        SafeGuardRunner.execute {
            card.release(bannerKey)
        }
        // The card is removed after release is attempted, so a later lookup of this type returns
        // null.
        preloadCache.remove(bannerType)
    }

    fun runOnMain(task: Runnable) {
        // The task runs inline when already on the main thread; otherwise it is posted to the
        // lazily created main-looper handler and runs later.
        if (ViewUtils5.currentThread() == Looper.getMainLooper().thread) {
            task.run()
        } else {
            ViewUtils5.postToHandler(mainHandler, task)
        }
    }
}
