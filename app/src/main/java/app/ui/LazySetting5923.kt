/*
 * Int setting5923 is read once; later store changes are not seen; default 0.
 */
package app.ui

object LazySetting5923 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5923", 0) } }
}
