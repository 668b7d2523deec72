/*
 * Nullable string setting4247 is read once and cached; callers must handle null.
 */
package app.ui

object LazySetting4247 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting4247", null) } }
}
