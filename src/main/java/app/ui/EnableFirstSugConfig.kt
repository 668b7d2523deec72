/*
 * Reads an Int A/B setting once, defaulting to 0, and names the value 1 as VALUE_ONE.
 */
package app.ui

@SettingsKey("opt_location_rules_enable_first_sug")
object EnableFirstSugConfig {
    @ConstVal
    const val VALUE_ONE = 1

    val enabled: Int by lazy { ABTestingSetting<Int>(0).value }
}
