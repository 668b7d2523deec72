/*
 * Lazily builds a single VolumeSaveSettings with both flags true.
 */
package app.ui

object VolumeSaveSettingsHolder {
    val lazyValue: Lazy<VolumeSaveSettings> = lazy { VolumeSaveSettings(true, true) }
}
