/*
 * Immutable value pairing a tagged integer with its min and max bounds.
 */
package app.ui

data class BeautyItem(
    val tag: String,
    val value: Int,
    val min: Int,
    val max: Int,
)
