package app.ui

/**
 * Holds three Ints from 1213, 1214 and 1215, each read on its own first access.
 */
object ConfigHolderTwentyFive {
    val lazyValue by lazy { getInt(1213) }
    val secondaryValue by lazy { getInt(1214) }
    val tertiaryValue by lazy { getInt(1215) }
}
