/*
 * Long setting3793 is read lazily once and then cached; default 0L.
 */
package app.ui

object LazySetting3793 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3793", 0) } }
}
