package app.ui

/**
 * Holds a value that is built on first access.
 */
object AuthArrayHolder {
    @JvmField
    val lookupArray: Lazy<Array<Int>> = lazy { emptyArray<Int>() }
}
