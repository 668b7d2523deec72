package app.ui

import com.bytedance.ies.abmock.SettingsManager

/**
 * A gatekeeper setting: its key and the value that it has when the settings server gives none.
 * Its value is read from the A/B settings each time it is asked for.
 */
class RadicalKeyPrefType<T>(val key: String, val defaultValue: T) {
    val value: T
        get() = SettingsManager.LIZ(key, defaultValue)
}

/** The setting that key names, for reading its value. */
fun <T> getPref(key: RadicalKeyPrefType<T>): RadicalKeyPrefType<T> = key
