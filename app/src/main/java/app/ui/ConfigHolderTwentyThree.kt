package app.ui

/**
 * Holds two Longs from 868 and 867, each read on its own first access.
 */
object ConfigHolderTwentyThree {
    val lazyValue by lazy { getLong(868) }
    val secondaryValue by lazy { getLong(867) }
}
