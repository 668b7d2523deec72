/*
 * Boolean setting1830 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting1830 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1830", false) } }

}
