/*
 * Holds the entrance string as the only teardown setting.
 */
package app.ui

data class ProbeSDKTeardownConfig(
    val entrance: String
)
