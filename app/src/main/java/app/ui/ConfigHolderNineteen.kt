package app.ui

/**
 * Holds one Int that getInt(1209) reads on first access and then keeps.
 */
object ConfigHolderNineteen {
    val lazyValue by lazy { getInt(1209) }
}
