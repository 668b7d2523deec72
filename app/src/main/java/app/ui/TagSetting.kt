/*
 * Holds a Boolean setting fetched from Field.default when first read, with no derived flag.
 */
package app.ui

object TagSetting {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_subtitle_now") }
}
