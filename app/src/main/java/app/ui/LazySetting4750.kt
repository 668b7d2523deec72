/*
 * Boolean setting4750 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting4750 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4750", false) } }
}
