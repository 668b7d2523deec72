/*
 * Pairs a timestamp with a uid; stored as JSON next to the friends story cache.
 */
package app.ui

data class CacheExtra(
    val timestamp: Long,
    val uid: String
)
