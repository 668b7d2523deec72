package app.ui

/**
 * Holds one Int that getInt(925) reads on first access and then keeps.
 */
object ConfigHolderEighteen {
    val lazyValue by lazy { getInt(925) }
}
