/*
 * Nullable string setting4245 is read once and cached; callers must handle null.
 */
package app.ui

object LazySetting4245 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting4245", null) } }
}
