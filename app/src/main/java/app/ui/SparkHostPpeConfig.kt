package app.ui

/**
 * The primary constructor allows disabled configs; the secondary one never creates one.
 */
data class SparkHostPpeConfig(
    val enabled: Boolean,
    val lane: String?,
) {
    // Always enabled when created from a lane
    constructor(lane: String?) : this(true, lane)
}
