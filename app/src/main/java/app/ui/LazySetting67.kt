/*
 * Boolean setting67 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting67 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting67", false) } }
}
