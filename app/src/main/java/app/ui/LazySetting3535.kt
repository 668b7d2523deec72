/*
 * Long setting3535 is read once on first access; the Int literal 0 becomes 0L.
 */
package app.ui

object LazySetting3535 {

    val value by lazy { prefsCall<Long>("${BuildConfig.APPLICATION_ID}") { getLong("setting3535", 0) } }
}
