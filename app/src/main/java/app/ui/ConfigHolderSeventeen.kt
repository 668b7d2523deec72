package app.ui

/**
 * Holds one Int that getInt(923) reads on first access and then keeps.
 */
object ConfigHolderSeventeen {
    val lazyValue by lazy { getInt(923) }
}
