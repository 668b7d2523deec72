/*
 * Boolean setting3979 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting3979 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3979", false) } }
}
