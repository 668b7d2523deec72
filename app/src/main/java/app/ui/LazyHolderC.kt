/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderC {
    val flagValue = lazy { intValue("enable_save_version_of_sticker") }
}
