/*
 * Boolean setting1824 is read lazily once and then reused; default false.
 */
package app.ui

object LazySingleton1824 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting1824", false) } }
}
