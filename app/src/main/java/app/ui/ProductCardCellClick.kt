/*
 * Describes a product card cell click: an optional position, a required refer string, and
 * needJump, which defaults to false.
 */
package app.ui

data class ProductCardCellClick(
    val position: Int?,
    val clickRefer: String,
    val needJump: Boolean = false
)
