/*
 * Caches FlowerInfoUtils.isBadgeEntryEnabled() once; isEnabled returns that stored result
 * afterwards.
 */
package app.ui

object FlagGateTwentyNine {
    private val enabledLazy by lazy { FlowerInfoUtils.isBadgeEntryEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
