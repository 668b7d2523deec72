/*
 * Carries an optional schema, source and platform, each null unless given.
 */
package app.ui

data class EcOpenPdpParam(
    val openPdpSchema: String? = null,
    val openPdpSource: String? = null,
    val openPdpPlatform: Int? = null
)
