/*
 * Long setting3542 is read once and cached; the default 0 is passed as 0L.
 */
package app.ui

object LazySetting3542 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3542", 0) } }
}
