/*
 * Int setting5553 is read once on first access and cached; default 0.
 */
package app.ui

object LazySetting5553 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5553", 0) } }

}
