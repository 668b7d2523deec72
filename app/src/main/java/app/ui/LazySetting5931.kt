/*
 * Int setting5931 is read on first access and then cached; default 0.
 */
package app.ui

object LazySetting5931 {

    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting5931", 0) } }
}
