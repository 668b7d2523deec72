package app.ui

/**
 * Holds one Int that getInt(223) reads on first access and then keeps.
 */
object ConfigHolderFifteen {
    val lazyValue by lazy { getInt(223) }
}
