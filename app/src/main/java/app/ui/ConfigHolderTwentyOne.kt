package app.ui

/**
 * Holds one Boolean that getBoolean(1327) reads on first access and then keeps.
 */
object ConfigHolderTwentyOne {
    val lazyValue by lazy { getBoolean(1327) }
}
