package app.ui

/**
 * Holds one Int that getInt(53) reads on first access and then keeps.
 */
object ConfigHolderThirteen {
    val lazyValue by lazy { getInt(53) }
}
