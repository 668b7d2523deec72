/*
 * Int setting2604 is read lazily on first access and then reused; default 0.
 */
package app.ui

object LazySetting2604 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting2604", 0) } }
}
