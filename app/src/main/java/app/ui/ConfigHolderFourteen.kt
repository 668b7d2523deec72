package app.ui

/**
 * Holds one Int that getInt(244) reads on first access and then keeps.
 */
object ConfigHolderFourteen {
    val lazyValue by lazy { getInt(244) }
}
