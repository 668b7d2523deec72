package app.ui

import java.lang.ref.SoftReference

/**
 * Ad cache entry keyed by biz and cache key; the view is held softly, so it may be cleared and
 * must be null-checked.
 */
data class AdSparkCache(
    val biz: String,
    val cacheKey: String,
    var sparkView: SoftReference<SparkView>? = null,
    var preloadStatus: SparkPreloadStatus,
    val prerender: Boolean = false
)
