/*
 * Boolean setting3543 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting3543 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3543", false) } }
}
