package app.ui

/**
 * Holds two Ints from 251 and 252, each read on its own first access.
 */
object ConfigHolderTwentySix {
    val lazyValue by lazy { getInt(251) }
    val secondaryValue by lazy { getInt(252) }
}
