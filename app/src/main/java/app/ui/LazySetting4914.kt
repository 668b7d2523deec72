/*
 * Int setting4914 is read once and cached; the default, 600000, is used when unset.
 */
package app.ui

object LazySetting4914 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting4914", 600000) } }
}
