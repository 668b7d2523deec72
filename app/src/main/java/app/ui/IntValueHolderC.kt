/*
 * Lazily reads one integer key once and exposes the cached value unchanged.
 */
package app.ui

object IntValueHolderC {
    val flagValue = lazy { intValue("sticker_set_share") }

    val value: Int
        get() = flagValue.value
}
