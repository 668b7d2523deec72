/*
 * Caches FlowerInfoUtils.isFilterFavoriteEnabled() once; isEnabled returns that result afterwards.
 */
package app.ui

object FlagGateNineteen {
    private val enabledLazy by lazy { FlowerInfoUtils.isFilterFavoriteEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
