/*
 * Boolean setting3984 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting3984 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3984", false) } }
}
