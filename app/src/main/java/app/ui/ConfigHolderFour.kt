package app.ui

/**
 * Holds one Boolean that getBoolean(1326) reads on first access and then keeps.
 */
object ConfigHolderFour {
    val lazyValue by lazy { getBoolean(1326) }
}
