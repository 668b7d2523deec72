/*
 * enabledLazy exposes the primary config check lazily, but isEnabled returns the cached secondary
 * config check instead.
 */
package app.ui

object FeatureGate29 {
    @JvmField
    val enabledLazy = lazy {
        MainFlowerLynx.config().isPrimaryEnabled()
    }

    private val secondaryLazy by lazy {
        MainFlowerLynx.secondaryConfig().isSecondaryEnabled()
    }

    val isEnabled: Boolean
        @JvmStatic get() = secondaryLazy
}
