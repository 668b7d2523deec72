/*
 * Nullable string setting3631 is read once on first use; default null.
 */
package app.ui

object LazySetting3631 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting3631", null) } }
}
