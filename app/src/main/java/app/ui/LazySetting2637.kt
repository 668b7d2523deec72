/*
 * Int setting2637 is read lazily on first access and then reused; default 0.
 */
package app.ui

object LazySetting2637 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting2637", 0) } }

}
