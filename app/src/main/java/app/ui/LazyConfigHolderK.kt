/*
 * Exposes a lazily cached list that is always the shared empty DEFAULT.
 */
package app.ui

object LazyConfigHolderK {
    val DEFAULT: List<Nothing> = emptyList()

    val lazyValue by kotlin.lazy {
        DEFAULT
    }
}
