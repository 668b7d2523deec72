/*
 * Reads one boolean setting on first access of the lazy value, defaulting to false when unset.
 */
package app.ui

@ConfigKey("tako_bottom_disclaimer_disable_sheet_style")
object DisclaimerConfig {
    @JvmField
    val disableSheetStyle = lazy { SSConfigCenter.getBoolean("tako_bottom_disclaimer_disable_sheet_style", false) }
}
