/*
 * Pairs a stored extraction result with the wall-clock millisecond time at which it expires.
 */
package app.ui

data class CachedResult(
    val result: ExtractionResult,
    val expireTime: Long
)
