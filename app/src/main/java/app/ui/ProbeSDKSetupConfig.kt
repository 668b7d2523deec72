/*
 * Groups an entrance, a domain and an optional session id for setup.
 */
package app.ui

data class ProbeSDKSetupConfig(
    val entrance: String,
    val domain: String,
    val sessionId: String?,
)
