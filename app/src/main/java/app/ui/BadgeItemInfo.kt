/*
 * Holds start and end background colors and an optional stroke color, all as strings.
 */
package app.ui

internal data class BadgeItemInfo(
    val bgStartColor: String,
    val bgEndColor: String,
    val strokeColor: String?,
)
