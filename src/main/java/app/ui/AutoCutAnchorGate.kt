/*
 * Caches FlowerInfoUtils.isAutoCutAnchorEnabled() on first read; isEnabled returns that stored
 * value afterwards.
 */
package app.ui

object AutoCutAnchorGate {
    private val enabledLazy by lazy {
        FlowerInfoUtils.isAutoCutAnchorEnabled()
    }

    @JvmStatic
    val isEnabled: Boolean
        get() = enabledLazy
}
