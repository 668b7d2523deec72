/*
 * Caches TtKvSettings d_android_topics_enable on first call and returns it thereafter.
 */
package app.ui

object ConfigProviderB {
    private val enabledLazy by lazy { TtKvSettings.instance.d_android_topics_enable() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
