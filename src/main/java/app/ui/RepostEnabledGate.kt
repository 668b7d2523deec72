/*
 * Caches PreferenceManagerHolder.getFlowerInfoAtlas2CurrentImplementation() once; isEnabled
 * returns that stored result on each call.
 */
package app.ui

object RepostEnabledGate {
    private val enabledLazy by lazy {
        PreferenceManagerHolder.getFlowerInfoAtlas2CurrentImplementation()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy
    }
}
