/*
 * Boolean setting3230 is read once on first use and cached; default false.
 */
package app.ui

object LazySetting3230 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3230", false) } }


}
