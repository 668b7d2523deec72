/*
 * Boolean setting4864 is read on first use and then cached; default false.
 */
package app.ui

object LazySetting4864 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4864", false) } }
}
