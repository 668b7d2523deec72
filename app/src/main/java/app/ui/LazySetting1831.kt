/*
 * Boolean setting1831 is read once; later store changes are not seen; default false.
 */
package app.ui

object LazySetting1831 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1831", false) } }

}
