/*
 * Boolean setting5930 is read on first access and then cached; default false.
 */
package app.ui

object LazySetting5930 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting5930", false) } }
}
