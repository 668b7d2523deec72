/*
 * Long setting5915 is read lazily once and then reused; default 0L.
 */
package app.ui

object LazySetting5915 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting5915", 0) } }
}
