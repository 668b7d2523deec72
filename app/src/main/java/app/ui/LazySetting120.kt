/*
 * Int setting120 is read once; later store changes stay unseen; default 100000.
 */
package app.ui

object LazySetting120 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting120", 100000) } }
}
