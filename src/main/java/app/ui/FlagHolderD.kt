/*
 * Reads the "enableNewCarousel" flag's isOn value once, on first use, and caches it.
 */
package app.ui

object FlagHolderD {

    @JvmField
    val flagLazy =
        lazy { StringFlag.of("enableNewCarousel").isOn }

    fun isFlagDEnabled(): Boolean {
        val v by flagLazy
        return v
    }
}
