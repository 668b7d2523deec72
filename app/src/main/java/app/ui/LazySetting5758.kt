/*
 * Boolean setting5758 is read once on first access and cached; default false.
 */
package app.ui

object LazySetting5758 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5758", false) } }
}
