/*
 * Holds one nullable string setting, fetched from Field.default the first time it is read.
 */
package app.ui

object ProfileSetting {

    val setting: Lazy<String?> = lazy { Field.default("ly_pausedplay_normal_listimg") }
}
