/*
 * Long setting3794 is read lazily once and then cached; default 0L.
 */
package app.ui

object LazySetting3794 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3794", 0) } }
}
