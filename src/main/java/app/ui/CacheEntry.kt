/*
 * Holds one cached value with its policy, write time, reads and expiry.
 */
package app.ui

data class CacheEntry<out VALUE>(
    val value: VALUE,
    val mode: CachePolicy,
    val writeTiming: Long,
    var readCount: Int = 0,
    val expireTime: Long
)
