/*
 * Int setting5273 is read once on first access and cached; default 0.
 */
package app.ui

object LazySetting5273 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5273", 0) } }
}
