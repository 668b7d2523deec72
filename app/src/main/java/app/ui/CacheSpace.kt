/*
 * Immutable record pairing a space label with total and available sizes.
 */
package app.ui

data class CacheSpace(
    val space: String,
    val totalSpace: Long,
    val availableSpace: Long
)
