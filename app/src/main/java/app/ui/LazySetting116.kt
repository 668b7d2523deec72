/*
 * Nullable string setting116 is read on first access and then cached; default null.
 */
package app.ui

object LazySetting116 {

    val value by lazy { prefsCall<String?>("${BuildConfig.APPLICATION_ID}") { getString("setting116", null) } }

}
