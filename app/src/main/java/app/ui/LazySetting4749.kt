/*
 * Boolean setting4749 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting4749 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4749", false) } }
}
