/*
 * Int setting1792 is read lazily once and then cached; default 0.
 */
package app.ui

object LazySetting1792 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting1792", 0) } }
}
