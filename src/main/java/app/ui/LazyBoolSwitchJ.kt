/*
 * Fetches one boolean from the SettingsManager singleton on first access and exposes the cached
 * result through flag.
 */
package app.ui

object LazyBoolSwitchJ {
    val flagValue: Lazy<Boolean> = lazy {
        // The numeric id and the two trailing booleans are passed exactly as written.
        SettingsManager.getInstance().getBoolValue(
            166656,
            "android_edit_audio_separting_tab_cut_corner",
            false,
            true
        )
    }

    val flag: Boolean
        get() = flagValue.value
}
