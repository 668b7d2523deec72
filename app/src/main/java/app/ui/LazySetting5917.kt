/*
 * Int setting5917 is read lazily once and then reused; default 0.
 */
package app.ui

object LazySetting5917 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5917", 0) } }
}
