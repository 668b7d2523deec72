package app.ui

/**
 * Holds one Long that getLong(83) reads on first access and then keeps.
 */
object ConfigHolderFortyThree {
    val lazyValue by lazy { getLong(83) }
}
