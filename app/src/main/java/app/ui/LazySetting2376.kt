/*
 * Int setting2376 is read once on first access and cached; default 0.
 */
package app.ui

object LazySetting2376 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting2376", 0) } }
}
