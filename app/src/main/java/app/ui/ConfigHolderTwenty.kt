package app.ui

/**
 * Holds one Boolean that getBoolean(1323) reads on first access and then keeps.
 */
object ConfigHolderTwenty {
    val lazyValue by lazy { getBoolean(1323) }
}
