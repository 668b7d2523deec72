/*
 * Long setting5935 is read on first access and then cached; default 0L.
 */
package app.ui

object LazySetting5935 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting5935", 0) } }
}
