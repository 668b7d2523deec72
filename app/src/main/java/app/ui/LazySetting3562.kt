/*
 * Boolean setting3562 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting3562 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3562", false) } }
}
