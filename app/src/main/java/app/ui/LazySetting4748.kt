/*
 * Boolean setting4748 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting4748 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4748", false) } }
}
