/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderD {
    val flagValue = lazy { intValue("det_in_sticker_panel") }
}
