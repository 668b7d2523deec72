/*
 * Int setting1793 is read lazily once and then cached; default 0.
 */
package app.ui

object LazySetting1793 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting1793", 0) } }
}
