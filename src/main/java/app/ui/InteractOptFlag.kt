/*
 * Reads the integer mode of the interaction_opt_p2 experiment once, on first use, and exposes
 * checks on it. Mode 4 passes both pair checks.
 */
package app.ui

@ExperimentKey("interaction_opt_p2")
internal object InteractOptFlag {
    private val modeLazy = lazy { ExperimentReader.getInt(InteractOptFlag::class.java) }

    fun isModeThreeOrFour(): Boolean {
        return getMode() == 3 || getMode() == 4
    }

    fun isModeTwoOrFour(): Boolean {
        return getMode() == 2 || getMode() == 4
    }

    fun getMode(): Int {
        return modeLazy.value
    }

    fun isModeNonZero(): Boolean = getMode() != 0
}
