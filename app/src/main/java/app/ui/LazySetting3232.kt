/*
 * Int setting3232 is read once on first use and cached; default 0.
 */
package app.ui

object LazySetting3232 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting3232", 0) } }
}
