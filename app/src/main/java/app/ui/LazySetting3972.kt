/*
 * Boolean setting3972 is read on first access and reused afterwards; default false.
 */
package app.ui

object LazySetting3972 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3972", false) } }
}
