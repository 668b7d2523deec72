package app.ui

/**
 * Holds one Long that getLong(870) reads on first access and then keeps.
 */
object ConfigHolderEleven {
    val lazyValue by lazy { getLong(870) }
}
