/*
 * SettingMarker value whose only field is the state string, defaulting to generation.
 */
package app.ui

data class GenerationState2(
    val state: String = "generation"
) : SettingMarker
