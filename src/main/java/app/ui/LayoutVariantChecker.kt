/*
 * Caches TtKvSettings b_lynx4253 once; isEnabled returns that stored result afterwards.
 */
package app.ui

object LayoutVariantChecker {
    private val enabledLazy by lazy { TtKvSettings.instance.b_lynx4253() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
