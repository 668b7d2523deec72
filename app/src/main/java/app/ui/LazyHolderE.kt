/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderE {
    val flagValue = lazy { intValue("pic_deform_stickers") }
}
