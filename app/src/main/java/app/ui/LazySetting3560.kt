/*
 * Long setting3560 is read once and cached; the default 0 is passed as 0L.
 */
package app.ui

object LazySetting3560 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3560", 0) } }
}
