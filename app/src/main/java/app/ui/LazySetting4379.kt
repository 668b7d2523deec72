/*
 * Long setting4379 is read once on first access and cached; default 0L.
 */
package app.ui

object LazySetting4379 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting4379", 0) } }
}
