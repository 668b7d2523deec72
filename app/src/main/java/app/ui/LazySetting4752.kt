/*
 * Boolean setting4752 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting4752 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4752", false) } }
}
