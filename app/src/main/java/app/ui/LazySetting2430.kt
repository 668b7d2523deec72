/*
 * Long setting2430 is read once; default Long.MAX_VALUE, so any comparison against it fails.
 */
package app.ui

object LazySetting2430 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting2430", Long.MAX_VALUE) } }
}
