/*
 * Boolean setting3545 is read lazily once and then reused; default false.
 */
package app.ui

object LazySingleton3545 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3545", false) } }
}
