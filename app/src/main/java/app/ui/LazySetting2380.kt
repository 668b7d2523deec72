/*
 * Nullable string setting2380 is read once and cached; callers must handle null.
 */
package app.ui

object LazySetting2380 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting2380", null) } }
}
