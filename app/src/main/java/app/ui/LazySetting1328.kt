/*
 * Nullable string setting1328 is read once and cached; default is "UNKNOWN", not null.
 */
package app.ui

object LazySetting1328 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting1328", "UNKNOWN") } }
}
