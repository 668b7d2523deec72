/*
 * Boolean setting1832 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting1832 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1832", false) } }

}
