/*
 * Long setting3970 is read on first access and reused afterwards; default 0L.
 */
package app.ui

object LazySetting3970 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3970", 0) } }
}
