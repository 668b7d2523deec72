/*
 * Reads the "fixFlakyPropsSelectedStateTriple" flag once and caches it; the getter returns true
 * when that flag is off.
 */
package app.ui

object FlagHolderC {

    @JvmField
    val flagLazy =
        lazy { StringFlag.of("fixFlakyPropsSelectedStateTriple").isOff }

    fun isFlagCEnabled(): Boolean {
        val v by flagLazy
        return v
    }
}
