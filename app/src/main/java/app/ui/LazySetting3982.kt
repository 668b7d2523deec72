/*
 * Boolean setting3982 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting3982 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3982", false) } }
}
