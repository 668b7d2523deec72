/*
 * Long setting3967 is read lazily once and then cached; default 0L.
 */
package app.ui

object LazySetting3967 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3967", 0) } }
}
