/*
 * Reads the "siegfried" flag's isOn value once, on first use, and caches it.
 */
package app.ui

object FlagHolderA {

    @JvmField
    val flagLazy =
        lazy { StringFlag.of("siegfried").isOn }

    fun isFlagAEnabled(): Boolean {
        val v by flagLazy
        return v
    }
}
