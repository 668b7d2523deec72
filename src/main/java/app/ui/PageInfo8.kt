/*
 * Describes a page whose name and display name default from its meta.
 */
package app.ui

data class PageInfo8(
    val meta: FilterParams2, val name: String = meta.name, val redDot: Boolean = false,
    val displayName: String = name,
    val tabCategory: String = "Others"

)
