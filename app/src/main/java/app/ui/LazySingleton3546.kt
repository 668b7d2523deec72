/*
 * Boolean setting3546 is read lazily once and then reused; default false.
 */
package app.ui

object LazySingleton3546 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3546", false) } }
}
