package app.ui

/**
 * Holds one Int that getInt(1087) reads on first access and then keeps.
 */
object ConfigHolderTwo {
    val lazyValue by lazy { getInt(1087) }
}
