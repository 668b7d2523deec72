/*
 * Holds one integer key that is read lazily; callers use flagValue.value directly.
 */
package app.ui

object LazyHolderB2 {
    val flagValue = lazy { intValue("android_push_appr_enable_post_pull_vivo") }
}
