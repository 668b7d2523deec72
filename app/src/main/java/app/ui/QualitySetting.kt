/*
 * Exposes an Int level that is delegated to a lazy Field.default lookup run once.
 */
package app.ui

object QualitySetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_like_tip") }

    val level by setting
}
