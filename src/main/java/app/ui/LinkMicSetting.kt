/*
 * Describes one link mic setting by key, kind, and a default value kept as a string.
 */
package app.ui

data class LinkMicSetting(
    val key: String,
    val kType: LinkMicSettingKind,
    val defaultValue: String
)
