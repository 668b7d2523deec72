package app.ui

/**
 * Holds one Int that getInt(1331) reads on first access and then keeps.
 */
object ConfigHolderTwentyTwo {
    val lazyValue by lazy { getInt(1331) }
}
