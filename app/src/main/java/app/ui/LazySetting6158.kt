/*
 * Nullable string setting6158 is read once on first use; default null.
 */
package app.ui

object LazySetting6158 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting6158", null) } }
}
