/*
 * Holds one nullable string setting, loaded lazily from Field.default when first read.
 */
package app.ui

object GiftSetting {

    val setting: Lazy<String?> = lazy { Field.default("ly_default_height_maximum") }
}
