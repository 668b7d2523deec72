/*
 * Boolean setting4756 is read lazily once and then reused; default false.
 */
package app.ui

object LazySetting4756 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting4756", false) } }
}
