/*
 * Int setting1818 is read once on first use and cached; default 0.
 */
package app.ui

object LazySetting1818 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting1818", 0) } }

}
