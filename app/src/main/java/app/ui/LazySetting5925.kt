/*
 * Int setting5925 is read once; later store changes are not seen; default 0.
 */
package app.ui

object LazySetting5925 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5925", 0) } }
}
