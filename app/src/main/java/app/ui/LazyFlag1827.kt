/*
 * Boolean setting1827 is read once and cached, default false; isEnabled returns it.
 */
package app.ui

object LazyFlag1827 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1827", false) } }

    @JvmStatic
    fun isEnabled() = value
}
