/*
 * Reads the "lowp200aTestNewPanel" flag's isOn value once, on first use, and caches it.
 */
package app.ui

object FlagHolderB {

    @JvmField
    val flagLazy =
        lazy { StringFlag.of("lowp200aTestNewPanel").isOn }

    fun isFlagBEnabled(): Boolean {
        val v by flagLazy
        return v
    }
}
