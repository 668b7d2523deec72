/*
 * Carries optional navigation and precision flags for a location permission request; only
 * enterMethod and extraETMap can change after construction.
 */
package app.ui

data class ExtensionParams(
    val enterFrom: String? = null,
    var enterMethod: String? = null,
    var extraETMap: Map<String, Any>? = null,
    val previousPage: String? = null,
    val forceDisableOpenSettings: Boolean = false,
    val isBlackLayer: Boolean = false,
    val needPrecise: Boolean? = null,
    val needPreciseOpenSettings: Boolean? = null,
    val needInAppPrecise: Boolean? = null
) {
}
