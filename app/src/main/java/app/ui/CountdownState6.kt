/*
 * Immutable countdown state for the SettingMarker family, carrying whether photo mode is on.
 */
package app.ui

data class CountdownState6(
    val state: String = "countdown",
    val isPhotoMode: Boolean = false
) : SettingMarker
