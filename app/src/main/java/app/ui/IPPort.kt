package app.ui

/**
 * Pairs an IP string with an Int port, with no format or range check.
 */
data class IPPort(
    val ip: String,
    val port: Int
)
