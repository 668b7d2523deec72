/*
 * Boolean setting4753 is read lazily once and then reused; default false.
 */
package app.ui

object LazySetting4753 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4753", false) } }
}
