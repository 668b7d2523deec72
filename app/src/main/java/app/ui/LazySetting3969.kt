/*
 * Boolean setting3969 is read on first access and reused afterwards; default false.
 */
package app.ui

object LazySetting3969 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3969", false) } }
}
