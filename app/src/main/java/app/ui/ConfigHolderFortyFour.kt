package app.ui

/**
 * Holds one Long that getLong(846) reads on first access and then keeps.
 */
object ConfigHolderFortyFour {
    val lazyValue by lazy { getLong(846) }
}
