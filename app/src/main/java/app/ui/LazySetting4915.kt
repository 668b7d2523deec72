/*
 * Int setting4915 is read once and cached; the default, 1000, is used when unset.
 */
package app.ui

object LazySetting4915 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting4915", 1000) } }
}
