/*
 * Boolean setting5916 is read lazily once and then reused; default false.
 */
package app.ui

object LazySetting5916 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5916", false) } }
}
