/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderG {
    val flagValue = lazy { intValue("new_feed_style_sticker_card") }
}
