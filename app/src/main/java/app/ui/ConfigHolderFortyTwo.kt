package app.ui

/**
 * Holds two Ints from 242 and 243, each read only when first accessed.
 */
object ConfigHolderFortyTwo {
    val lazyValue by lazy { getInt(242) }
    val secondaryValue by lazy { getInt(243) }
}
