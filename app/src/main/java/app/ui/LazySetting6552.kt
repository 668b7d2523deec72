/*
 * Boolean setting6552 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting6552 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting6552", false) } }
}
