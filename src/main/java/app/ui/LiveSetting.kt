/*
 * Describes one live setting by key, kind, and a default value kept as a string.
 */
package app.ui

data class LiveSetting(
    val key: String,
    val kType: LiveSettingKind,
    val defaultValue: String
)
