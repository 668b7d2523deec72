/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderA2 {
    val flagValue = lazy { intValue("async_draft") }
}
