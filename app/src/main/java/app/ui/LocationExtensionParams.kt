/*
 * An immutable value carrying optional entry-source strings and display flags; every field
 * defaults to null or false, so callers pass only what they know.
 */
package app.ui

data class LocationExtensionParams(
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val previousPage: String? = null,
    val forceDisableOpenSettings: Boolean = false,
    val isBlackLayer: Boolean = false,
    val needPrecise: Boolean? = null,
    val needPreciseOpenSettings: Boolean? = null,
    val needInAppPrecise: Boolean? = null
)
