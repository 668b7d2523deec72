/*
 * Preview state holding an optional canceled-from value and a clear flag, both defaulting off.
 */
package app.ui

data class PreviewState3(
    val state: String = "preview",
    val previousCanceledFrom: String? = null,
    val clearPreviousState: Boolean = false
) : SettingMarker
