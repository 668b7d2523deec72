/*
 * Immutable record tying a cluster id to its strategy, theme, time bucket and timestamp.
 */
package app.ui

data class DisplayedClusterInfo(
    val clusterId: String,
    val strategyName: String,
    val themeName: String,
    val timeBucket: String,
    val displayedAt: Long,
)
