/*
 * Boolean setting5759 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting5759 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5759", false) } }
}
