/*
 * Boolean setting2603 is read lazily on first access and then reused; default false.
 */
package app.ui

object LazySetting2603 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting2603", false) } }

}
