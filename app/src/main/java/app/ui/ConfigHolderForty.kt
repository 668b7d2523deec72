package app.ui

/**
 * Holds three Longs, each loaded on its own first access. Reads therefore follow access order, not
 * the 234, 235, 233 order in the code.
 */
object ConfigHolderForty {
    val lazyValue by lazy { getLong(234) }
    val secondaryValue by lazy { getLong(235) }
    val tertiaryValue by lazy { getLong(233) }
}
