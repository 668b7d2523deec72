package app.ui

/**
 * Holds one Int that getInt(924) reads on first access and then keeps.
 */
object ConfigHolderOne {
    val lazyValue by lazy { getInt(924) }
}
