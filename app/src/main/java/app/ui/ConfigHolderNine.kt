package app.ui

/**
 * Holds one Int that getInt(1096) reads on first access and then keeps.
 */
object ConfigHolderNine {
    val lazyValue by lazy { getInt(1096) }
}
