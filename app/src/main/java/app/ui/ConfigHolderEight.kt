package app.ui

/**
 * Holds one Int that getInt(985) reads on first access; every later access reuses it.
 */
object ConfigHolderEight {
    val lazyValue by lazy { getInt(985) }
}
