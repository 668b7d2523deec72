package app.ui

/**
 * Holds one Int that getInt(1088) reads on first access and then keeps.
 */
object ConfigHolderThree {
    val lazyValue by lazy { getInt(1088) }
}
