package app.ui

/**
 * Holds three Ints from 1024, 1025 and 1026, each read on its own first access.
 */
object ConfigHolderTwentyFour {
    val lazyValue by lazy { getInt(1024) }
    val secondaryValue by lazy { getInt(1025) }
    val tertiaryValue by lazy { getInt(1026) }
}
