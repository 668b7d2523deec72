/*
 * Nullable string setting3660 is read once on first use; default null.
 */
package app.ui

object LazySetting3660 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting3660", null) } }
}
