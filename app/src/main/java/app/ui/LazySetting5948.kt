/*
 * Boolean setting5948 is read once on first use and cached; default false.
 */
package app.ui

object LazySetting5948 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5948", false) } }
}
