/*
 * Int setting1825 is read once on first use and cached; default 0.
 */
package app.ui

object LazySetting1825 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting1825", 0) } }
}
