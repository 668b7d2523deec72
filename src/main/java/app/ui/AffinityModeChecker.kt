/*
 * Reads the mode setting once, lazily, and treats only the value 2 as enabled.
 */
package app.ui

object AffinityModeChecker {

    val modeLazy = lazy { AffinityModeSettings.getValue() }

    val isModeEnabled: Boolean
        get() = modeLazy.value == 2
}
