/*
 * Holds shared preload state: a lazily created preload manager, a one-shot priority flag and two
 * path maps. preloadUrlPath records a URL's path and hands it to the manager for preloading.
 */
package app.ui

import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean

object PreloadUtils {

    val preloadManagerLazy = lazy { PreloadHelper.getPreloadManagerServiceInit() }
    val priorityApplied = AtomicBoolean(false)

    val preloadedPaths = StringBooleanMap<String, Boolean>()
    val pendingPaths = StringBooleanMap<String, Boolean>()

    fun preloadUrlPath(url: String?) {
        if (url.isNullOrEmpty()) return

        // URLs that fail to parse are dropped without preloading.
        val filePath = try {
            URI(url).path
        } catch (e: Exception) {
            null
        } ?: return

        preloadedPaths.put(filePath, true)

        preloadManagerLazy.value.dispatch { PreloadHelper.preloadPath(filePath) }
    }
}
