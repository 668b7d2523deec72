/*
 * Boolean setting3974 is read on first access and reused afterwards; default false.
 */
package app.ui

object LazySetting3974 {

    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3974", false) } }
}
