/*
 * Long setting4894 is read on first use and then cached; default 0L.
 */
package app.ui

object LazySetting4894 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting4894", 0) } }
}
