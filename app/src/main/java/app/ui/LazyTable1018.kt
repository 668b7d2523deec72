/*
 * Exposes an empty string list, built once on first read and then reused.
 */
package app.ui

object LazyTable1018 {
    val lazyValue by lazy { emptyList<String>() }
}
