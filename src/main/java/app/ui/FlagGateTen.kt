/*
 * Caches FlowerInfoUtils.isCollaborationZhubandedEnabled() once; isEnabled returns that result
 * afterwards.
 */
package app.ui

object FlagGateTen {
    private val enabledLazy by lazy {
        FlowerInfoUtils.isCollaborationZhubandedEnabled()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
