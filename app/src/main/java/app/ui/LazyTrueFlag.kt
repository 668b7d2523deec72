/*
 * Holds one shared Lazy that yields true when it is first read.
 */
package app.ui

object LazyTrueFlag {
    val lazyValue: Lazy<Boolean> = lazy { true }
}
