/*
 * Holds a nullable Class reference, fetched lazily from Field.default on first read.
 */
package app.ui

object SubtitleSetting {

    val setting: Lazy<Class<*>?> = lazy { Field.default("ly_default_volume") }
}
