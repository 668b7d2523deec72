/*
 * Boolean setting4755 is read lazily once and then reused; default false.
 */
package app.ui

object LazySetting4755 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4755", false) } }
}
