/*
 * Boolean setting1829 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting1829 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1829", false) } }

}
