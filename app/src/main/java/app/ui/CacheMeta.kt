/*
 * Groups a bucket key and a result key with a Long cache time.
 */
package app.ui

internal data class CacheMeta(
    val bucketKey: String,
    val cacheTime: Long,
    val resultKey: String,
)
