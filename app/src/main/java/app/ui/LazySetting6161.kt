/*
 * Double setting6161 is read once on first access and cached; default 30.0.
 */
package app.ui

object LazySetting6161 {

    val value by lazy { prefsCall<Double>("${BuildConfig.APPLICATION_ID}") { getDouble("setting6161", 30.0) } }
}
