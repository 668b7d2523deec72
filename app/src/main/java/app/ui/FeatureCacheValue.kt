/*
 * Pairs an untyped, nullable feature value with the time it was cached, as a Long.
 */
package app.ui

data class FeatureCacheValue(
    val feature: Any?,
    val cacheTime: Long
)
