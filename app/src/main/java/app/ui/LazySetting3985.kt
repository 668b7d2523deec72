/*
 * Boolean setting3985 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting3985 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3985", false) } }
}
