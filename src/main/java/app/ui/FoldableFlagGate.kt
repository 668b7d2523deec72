/*
 * Caches FlowerInfoUtils.isAbleToAdvance() once; isEnabled returns that stored result afterwards.
 */
package app.ui

object FoldableFlagGate {
    private val enabledLazy by lazy {
        FlowerInfoUtils.isAbleToAdvance()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
