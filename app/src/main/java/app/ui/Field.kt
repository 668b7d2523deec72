package app.ui

import com.bytedance.ies.abmock.SettingsManager

/**
 * A setting read by key with no default of its own: the settings' value under the key, else the
 * zero value of its type (0, false, null), as before the settings server has answered.
 */
object Field {
    inline fun <reified T> default(key: String): T {
        val zero: Any? = when {
            0 is T -> 0
            0L is T -> 0L
            false is T -> false
            0f is T -> 0f
            0.0 is T -> 0.0
            else -> null
        }
        return SettingsManager.LIZ(key, zero as T)
    }
}
