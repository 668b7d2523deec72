package app.ui

/**
 * Holds two Ints from 228 and 229, each read on its own first access.
 */
object ConfigHolderSixteen {
    val lazyValue by lazy { getInt(228) }
    val secondaryValue by lazy { getInt(229) }
}
