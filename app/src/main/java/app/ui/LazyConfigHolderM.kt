/*
 * Exposes an empty list that is computed once, on the first read of lazyValue.
 */
package app.ui

object LazyConfigHolderM {
    val DEFAULT: List<Nothing> = emptyList()

    val lazyValue by kotlin.lazy {
        DEFAULT
    }
}
