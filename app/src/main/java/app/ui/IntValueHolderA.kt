/*
 * Lazily reads one integer key once and exposes the cached value unchanged.
 */
package app.ui

object IntValueHolderA {
    val flagValue = lazy { intValue("android_push_appr_enable_post_pull_oppo") }

    val value: Int
        get() = flagValue.value
}
