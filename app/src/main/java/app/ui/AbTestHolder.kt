/*
 * Reads string setting5515 once on first access and caches it; default null.
 */
package app.ui

object AbTestHolder {

    val value by lazy { prefsCall<String>("${BuildConfig.APPLICATION_ID}") { getString("setting5515", null) } }
}
