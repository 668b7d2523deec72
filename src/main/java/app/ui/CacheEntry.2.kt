/*
 * Pairs a cached value with its store time and lifetime, both in milliseconds.
 */
package app.ui

data class CacheEntry<D>(
    val data: D,
    val timestamp: Long,
    val ttl: Long
)
