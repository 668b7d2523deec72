package app.ui

/**
 * Holds one Int that getInt(1097) reads on first access and then keeps.
 */
object ConfigHolderTen {
    val lazyValue by lazy { getInt(1097) }
}
