/*
 * Boolean setting4754 is read lazily once and then reused; default false.
 */
package app.ui

object LazySetting4754 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4754", false) } }
}
