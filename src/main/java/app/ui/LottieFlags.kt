/*
 * isLevelOne reports whether the cached AccountLynx.getPersonalLevel() value equals 1.
 */
package app.ui

object LottieFlags {
    @JvmStatic
    fun isLevelOne(): Boolean {
        return levelLazy == 1
    }

    private val levelLazy by lazy {
        AccountLynx.getPersonalLevel()
    }
}
