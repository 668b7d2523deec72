/*
 * Keeps a default long-press config and a lock-guarded lazy one read from the debug preferences'
 * in-house config.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.core.config.VisualSearchLongPressPerformanceConfig

object PrefetchConfigHolder {
    val config = VisualSearchLongPressPerformanceConfig()
    val lazyConfig = LazyFactory.rwLock { Accessor.getDebugSP().inHouseConfig.visualSearchLongPressPerformanceConfig }
}
