/*
 * Holds one shared Lazy that yields false when it is first read.
 */
package app.ui

object LazyFalseFlag {
    val lazyValue: Lazy<Boolean> = lazy { false }
}
