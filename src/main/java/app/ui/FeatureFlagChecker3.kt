/*
 * Caches TtKvSettings j_sharing_share_image_opt once; isEnabled returns that stored value.
 */
package app.ui

object FeatureFlagChecker3 {
    private val enabledLazy by lazy {
        TtKvSettings.instance.j_sharing_share_image_opt()
    }

    val isEnabled: Boolean
        @JvmStatic get() = enabledLazy
}
