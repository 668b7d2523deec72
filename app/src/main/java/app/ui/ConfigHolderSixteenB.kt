package app.ui

/**
 * Holds two Ints from 1205 and 1206, each read on its own first access.
 */
object ConfigHolderSixteenB {
    val lazyValue by lazy { getInt(1205) }
    val secondaryValue by lazy { getInt(1206) }
}
