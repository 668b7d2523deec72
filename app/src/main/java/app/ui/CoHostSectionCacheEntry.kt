/*
 * Wraps a cached section result together with the request that produced it, its lifetime and its
 * reuse flags. timestamp defaults to the moment the entry is constructed, so age counts from
 * creation.
 */
package app.ui

data class CoHostSectionCacheEntry(
    val params: CacheEntryMatcher,
    val data: Any,
    val ttlMillis: Long,
    val timestamp: Long = System.currentTimeMillis(),
    val isClickPreload: Boolean,
    val isOneTimeUsable: Boolean,
    val isPreload: Boolean
)
