/*
 * Holds a nullable region code and a flag saying whether the snapshot was cached.
 */
package app.ui

data class RegionSnapshot(
    val code: String?,
    val isCached: Boolean
)
