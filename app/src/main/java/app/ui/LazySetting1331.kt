/*
 * String setting1331, default empty; this lazy is unsynchronized, so concurrent first reads may
 * run twice.
 */
package app.ui

object LazySetting1331 {

    val value by lazy(LazyThreadSafetyMode.NONE) { prefsCall<String>("${BuildConfig.APPLICATION_ID}") { getString("setting1331", "") } }
}
