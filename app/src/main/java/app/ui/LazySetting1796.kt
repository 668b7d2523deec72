/*
 * Boolean setting1796 is read on first access and then reused; default false.
 */
package app.ui

object LazySetting1796 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1796", false) } }
}
