/*
 * Long setting3797 is read lazily once and then cached; default 0L.
 */
package app.ui

object LazySetting3797 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3797", 0) } }
}
