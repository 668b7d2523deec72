/*
 * Runs one preload for a key. It makes sure config.cache holds a list for the key, then returns
 * early if an existing match is found. Unless intFlag is 0, that means a non-empty cached list;
 * when intFlag is 2, it also includes a hit in a shared pool. Otherwise it evicts one entry from a
 * full list and builds a container through the view factory (type 0) or routeFactory (type 1). The
 * new container is stored softly at the front of the list, optionally rendered, and announced to
 * the PreloadNode chain, the event log and the reporter.
 */
package app.ui

import android.content.MutableContextWrapper
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Invoked as a no-argument function. A null config ends the task before anything is cached or
 * reported.
 */
class PreloadTask10(
        private val config: SparkCacheConfig?,
        private val key: String?,
        private val hybridContext: HybridContext?,
        private val kit: String?,
        private val reporter: PreloadReporter?,
        private val preloadInfo: String?,
        private val jsbFlag: Boolean?
) : () -> Unit {

    override fun invoke() {
        config ?: return

        // The list must exist here because the size checks and the insertion further down only act
        // through config.cache[key].
        if (config.cache[key] == null) {
            config.cache.put(key, CopyOnWriteArrayList())
        }

        if (config.intFlag != 0) {
            // skip the preload when a matching entry is already cached
            config.cache.snapshot().apply {
                for (entry in entries) {
                    if (entry.value.isNotEmpty() && (config.keyComparator(key, entry.key) || config.validator.invoke(key, entry.key, hybridContext))) {
                        return
                    }
                }
            }
            if (config.intFlag == 2) {
                // has no cache in pool, need search in share cache pool
                CacheManager4.getPools()[kit]?.also { pool ->
                    for (entry in pool.cache) {
                        // Any non-null first component counts as a hit and cancels the preload.
                        val result = CacheManager4.matchSharedCache(PoolManager, pool, key, entry.key, entry.value.get())
                        if (result.first != null) {
                            return
                        }
                    }
                }
            }
        }

        // Eviction bound: type 0 uses limitedSize, any other type uses maxCount.
        config.cache[key]?.also { list ->
            if (config.getType() == 0) {
                // keepAliveWhenUsed allows only one cached instance, so the preload task is dismissed
                if (config.keepAliveWhenUsed && list.size > 0) {
                    val errMsg = "you set keepAliveWhenUsed to ${config.keepAliveWhenUsed}, and list size is ${list.size} can not greater than 1"
                    Logger14.log(errMsg, LogLevel7.E, "PreloadTool")
                    reporter?.onPreloadError(key, preloadInfo, PreloadKeyInfo(errMsg))

                    var node = hybridContext?.getDependency(PreloadNode::class.java)
                    while (node != null) {
                        node.onPreloadError()
                        node = node.next
                    }
                    return
                } else if (list.size >= config.limitedSize) {
                    val invalidResult = ListUtils14.lastOrNull(list)
                    if (invalidResult != null) {
                        val invalidPreload = invalidResult.get()
                        list.remove(invalidResult)
                        // Release happens only when the flag is set and the soft referent has not
                        // been cleared.
                        if (PreloadCleanConfig.releaseOutOfDateCacheForPreload && invalidPreload != null) {
                            invalidPreload.release()
                        }
                    }
                    Logger14.log("current list size is ${list.size}, greater than limited size ${config.limitedSize}", LogLevel7.W, "PreloadTool")
                }
            } else {
                // Any non-zero type is treated as SparkRouteConfig; another config class would
                // throw ClassCastException here.
                config as SparkRouteConfig
                if (list.size >= config.maxCount) {
                    val invalidResult = ListUtils14.lastOrNull(list)
                    if (invalidResult != null) {
                        val invalidPreload = invalidResult.get()
                        list.remove(invalidResult)
                        if (PreloadCleanConfig.releaseOutOfDateCacheForPreload && invalidPreload != null) {
                            invalidPreload.release()
                        }
                    }
                    Logger14.log("current list size is ${list.size}, greater than limited size ${config.maxCount}", LogLevel7.W, "PreloadTool")
                }
            }
        }
        val preloadContainer = when (config.getType()) {
            // Type 0 requires a non-null hybridContext because of the !! operator. The
            // MutableContextWrapper lets the container's base context be swapped later.
            0 -> hybridContext!!.getViewFactory().invoke(MutableContextWrapper(ComponentManager.getInstance().getApplication()))
            1 -> {
                config as SparkRouteConfig
                if (config.routeFactory != null) {
                    // The two stages bracket only the factory call.
                    hybridContext?.recordStage(PerfStage.CREATE_PRELOAD_VIEW_START)
                    val preloadView = config.routeFactory.invoke(MutableContextWrapper(ComponentManager.getInstance().getApplication()), key, hybridContext)
                    hybridContext?.recordStage(PerfStage.CREATE_PRELOAD_VIEW_END)
                    preloadView
                } else {
                    "preloadInfo of ${preloadInfo} has not implementation kitViewFactory".also {
                        Logger14.log(it, LogLevel7.D, "PreloadTool")
                        reporter?.onPreloadError(key, preloadInfo, PreloadKeyInfo(it))
                        var node = hybridContext?.getDependency(PreloadNode::class.java)
                        while (node != null) {
                            node.onPreloadError()
                            node = node.next
                        }
                    }

                    null
                }
            }
            else -> null
        }

        (preloadContainer as PreloadView?)?.also {
            it.setOptimization(2)
            it.setKeepAlive(config.keepAliveWhenUsed)
            // New containers go to the front, held only through SoftReference, so the cache alone
            // does not keep them from being collected.
            config.cache[key]?.add(0, SoftReference(it))

            it.updateParams(mapOf(Pair("usePreload", "1")))

            // Rendering is skipped entirely when flagB is set. Otherwise, enabled renders on the
            // calling thread, and a disabled config posts PreloadRenderTask to the main looper.
            if (!config.flagB) {
                if (config.enabled) {
                    it.renderPreload()
                } else {
                    MainThread.post(BPEAHandler(Looper.getMainLooper()), PreloadRenderTask(it))
                }
            }

            var node = hybridContext?.getDependency(PreloadNode::class.java)
            while (node != null) {
                node.onPreloadSuccess()
                node = node.next
            }

            // Source is "jsb" only when jsbFlag is exactly true; null and false both log "native".
            AppLogHolder.logEvent(
                eventName = "container_prerender",
                category = "prerender",
                source = if (jsbFlag == true) "jsb" else "native",
                key = key,
                preloadInfo = preloadInfo,
                schema = SchemaHelper.resolve(preloadInfo)
            )
        }
        // Called on every path that reaches here, including a null container, but not after the
        // early returns above.
        reporter?.onPreloadResult(key, preloadInfo, preloadContainer)
    }

}
