/*
 * Boolean setting2378 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting2378 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting2378", false) } }
}
