/*
 * Caches TtKvSettings product_leveling once; isEnabled returns that stored value on every read.
 */
package app.ui

object FeatureGate30 {
    private val enabledLazy by lazy {
        TtKvSettings.instance.product_leveling()
    }

    val isEnabled: Boolean
        @JvmStatic get() = enabledLazy
}
