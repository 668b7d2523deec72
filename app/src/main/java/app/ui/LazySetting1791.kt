/*
 * Boolean setting1791 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting1791 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1791", false) } }
}
