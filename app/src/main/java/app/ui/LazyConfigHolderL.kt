/*
 * lazyValue resolves once to DEFAULT, so readers always get an empty list.
 */
package app.ui

object LazyConfigHolderL {
    val DEFAULT: List<Nothing> = emptyList()

    val lazyValue by kotlin.lazy {
        DEFAULT
    }
}
