package app.ui

/**
 * Configuration for profile recommendation service.
 */
data class ProfileRecConfig(
    val userId: String = "",
    val username: String = "",
    val version: String = "",
    val preciseVid: String = "",
)
