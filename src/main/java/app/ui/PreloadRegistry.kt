/*
 * Keeps process-wide, lazily created caches of preloaded SparkView instances and a map from such
 * views to destroy listeners. SearchSparkContainer removes cache entries by schema.
 */
package app.ui

import android.util.ArrayMap
import java.util.concurrent.ConcurrentHashMap

// Preloaded containers keyed by schema
class PreloadRegistry {
    companion object {
        val sparkPreloadCache: ConcurrentHashMap<String, SparkView> by lazy { ConcurrentHashMap() }
        val bulletPreloadCache: ConcurrentHashMap<String, SparkView> by lazy { ConcurrentHashMap() }
        val destroyListeners = ArrayMap<SparkView, DestroyListener>()
    }
}
