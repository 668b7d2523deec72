/*
 * Shares one empty IntArray, also exposed through a lazy that returns that same array.
 */
package app.ui

object SearchConstants3 {
    val EMPTY_INTS = IntArray(0)
    val resourceLazy = lazy { EMPTY_INTS }
}
