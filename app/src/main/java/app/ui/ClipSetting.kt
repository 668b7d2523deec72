/*
 * Holds a single nullable string setting, fetched from Field.default on first read.
 */
package app.ui

object ClipSetting {

    val setting: Lazy<String?> = lazy { Field.default("ly_likecard_locationstyle") }
}
