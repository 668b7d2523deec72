/*
 * Boolean setting5943 is read once on first use and cached; default false.
 */
package app.ui

object LazySetting5943 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5943", false) } }
}
