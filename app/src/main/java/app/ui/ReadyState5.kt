/*
 * SettingMarker value whose only field is the state string, defaulting to ready.
 */
package app.ui

data class ReadyState5(
    val state: String = "ready"
) : SettingMarker
