/*
 * Int setting5926 is read once; later store changes are not seen; default 0.
 */
package app.ui

object LazySetting5926 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5926", 0) } }
}
