/*
 * Boolean setting3541 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting3541 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3541", false) } }
}
