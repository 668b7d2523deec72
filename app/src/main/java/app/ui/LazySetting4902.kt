/*
 * Int setting4902 is read on first use and then cached; default 0.
 */
package app.ui

object LazySetting4902 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting4902", 0) } }
}
