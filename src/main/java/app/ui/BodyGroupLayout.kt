/*
 * Describes a start-to-end index range laid out by type, columns and gap.
 */
package app.ui

data class BodyGroupLayout(
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val layoutType: LayoutType = LayoutType.LIST,
    val name: String? = null,
    val column: Int = 1,
    val gap: Int = 0
)
