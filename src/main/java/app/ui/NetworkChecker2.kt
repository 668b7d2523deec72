/*
 * Caches FlowerUtils.isLowNet() once; isEnabled keeps returning that first result afterwards.
 */
package app.ui

object NetworkChecker2 {
    private val enabledLazy by lazy {
        FlowerUtils.isLowNet()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
