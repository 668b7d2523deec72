/*
 * Carries a cache lookup's success flag, item, message and item list.
 */
package app.ui

data class CacheLoadResult(
    val success: Boolean,
    val value: CommonCacheItem?,
    val msg: String? = null,
    val values: List<CommonCacheItem>? = null
)
