/*
 * Int setting68 is read once on first access and cached; default 0.
 */
package app.ui

object LazySetting68 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting68", 0) } }
}
