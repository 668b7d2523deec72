package app.ui

/**
 * Only the primary constructor can set enabled to false.
 */
data class SparkHostBoeConfig(
    val enabled: Boolean,
    val lane: String?,
) {
    // Always enabled when created from a lane
    constructor(lane: String?) : this(true, lane)
}
