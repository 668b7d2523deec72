/*
 * Int setting5023 is read once and cached; the default, 240000, is used when unset.
 */
package app.ui

object LazySetting5023 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5023", 240000) } }
}
