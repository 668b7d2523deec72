/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderF {
    val flagValue = lazy { intValue("download_sticker_effect_model_separately") }
}
