/*
 * Caches FlowerInfoUtils.isAllowToReward() once; isEnabled returns that stored result afterwards.
 */
package app.ui

object FlagGateThree {
    private val enabledLazy by lazy { FlowerInfoUtils.isAllowToReward() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
