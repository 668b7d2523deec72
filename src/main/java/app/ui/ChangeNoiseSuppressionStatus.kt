/*
 * Data class wrapping one enterFrom string as an AbstractSettingItem; equality compares that
 * string.
 */
package app.ui

data class ChangeNoiseSuppressionStatus(
    val enterFrom: String
) : AbstractSettingItem()
