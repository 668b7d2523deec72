/*
 * Reads an integer setting once, lazily, and treats any nonzero value as enabled.
 */
package app.ui

@SettingKey("tako_bottom_disclaimer_type")
object BottomDisclaimerConfig {
    val disclaimerType by lazyValue {
        SettingValues.getInt("tako_bottom_disclaimer_type")
    }

    fun isEnabled(): Boolean = disclaimerType.toInt() != 0
}
