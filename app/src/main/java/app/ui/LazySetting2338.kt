/*
 * Boolean setting2338 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting2338 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting2338", false) } }
}
