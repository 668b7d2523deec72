/*
 * Caches the MainFlowerLynx config check once; isEnabled returns that stored result afterwards.
 */
package app.ui

object FlagGateTwentyFive {
    private val enabledLazy by lazy {
        MainFlowerLynx.config().isFlagGateTwentyFiveEnabled()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
