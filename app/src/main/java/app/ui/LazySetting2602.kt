/*
 * Int setting2602 is read lazily on first access and then reused; default 0.
 */
package app.ui

object LazySetting2602 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting2602", 0) } }

}
