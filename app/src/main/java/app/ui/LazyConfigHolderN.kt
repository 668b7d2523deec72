/*
 * lazyValue is cached on first access and is always the empty DEFAULT list.
 */
package app.ui

object LazyConfigHolderN {
    val DEFAULT: List<Nothing> = emptyList()

    val lazyValue by kotlin.lazy {
        DEFAULT
    }
}
