package app.ui

/**
 * Holds two Ints from 1203 and 1204, each read on its own first access.
 */
object ConfigHolderSixteenA {
    val lazyValue by lazy { getInt(1203) }
    val secondaryValue by lazy { getInt(1204) }
}
