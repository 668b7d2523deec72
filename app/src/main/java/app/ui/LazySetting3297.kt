/*
 * Nullable string setting3297 is read once and cached; default null.
 */
package app.ui

object LazySetting3297 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting3297", null) } }

}
